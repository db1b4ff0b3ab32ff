/*
 * Gives heartbeat codes from a HeartbeatStorage reached through a provider. Each request asks the
 * storage whether a heartbeat is due for the caller's tag and for the shared "fire-global" entry.
 * The two answers are folded into one code.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.components.LazyProvider;
import app.components.StorageProvider;
import app.inject.Provider;

public class DefaultHeartbeatInfo implements HeartbeatInfo {

    public static final int NO_HEARTBEAT = 0;


    /**
     * Read through get() on every code request; it wraps a StorageProvider built from the
     * application context.
     */
    public Provider<HeartbeatStorage> storage;

    public DefaultHeartbeatInfo(Context appContext, Set<HeartbeatConsumer> consumers) {


        LazyProvider<HeartbeatStorage> lazyStorage = new LazyProvider<>(new StorageProvider(appContext));

        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(
                        /* corePoolSize= */ 0,
                        /* maximumPoolSize= */ 1,
                        /* keepAliveTime= */ 30,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        HeartbeatExecutorSupport.INSTANCE);


        this.storage = lazyStorage;

    }

    /**
     * Combines two checks into a code from 1 to 4. Both due gives 4, only the "fire-global" entry
     * gives 3, only the tag gives 2, and neither gives 1.
     */
    @Override
    public int getHeartbeatCode(String tag) {
        // One timestamp serves both checks, so both are judged at the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        boolean sendForTag;
        boolean sendGlobal;
        HeartbeatStorage heartbeatStorage = storage.get();

        // The lock on the storage object keeps the two checks together. Another thread that locks
        // the same storage cannot run its own checks between them.
        synchronized (heartbeatStorage) {
            sendForTag = heartbeatStorage.shouldSendHeartbeat(tag, currentTimeMillis);
            sendGlobal = heartbeatStorage.shouldSendHeartbeat("fire-global", currentTimeMillis);
        }
        if (sendForTag && sendGlobal) {
            return 4;
        }

        if (sendGlobal) {
            return 3;
        }

        if (sendForTag) {
            return 2;
        }
        return 1;
    }
}
