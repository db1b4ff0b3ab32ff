/*
 * Holds a string-keyed map of RegisteredClient entries, which starts empty, and the LazyValue that
 * supplies a Connector.
 */
package registry;

import android.content.Context;

import client.RegisteredClient;
import connector.Connector;
import inject.LazyValue;

import java.util.HashMap;
import java.util.Map;

public class ClientRegistry {

    public final Map<String, RegisteredClient> entries = new HashMap<>();

    public final LazyValue<Connector> provider;

    public ClientRegistry(Context context, LazyValue<Connector> provider) {
        this.provider = provider;
    }
}
