/*
 * Builds a DefaultHeartbeatInfo from a container's Context and its set of HeartbeatConsumer
 * instances; INSTANCE is the shared, stateless factory.
 */
package app.heartbeat;

import android.content.Context;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.components.RestrictedContainer;

public final class HeartbeatComponentFactory implements ComponentFactory {
    public static final HeartbeatComponentFactory INSTANCE = new HeartbeatComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Throws ClassCastException for any other container type.
        RestrictedContainer restricted = (RestrictedContainer) container;
        return new DefaultHeartbeatInfo(restricted.get(Context.class), restricted.setOf(HeartbeatConsumer.class));
    }
}
