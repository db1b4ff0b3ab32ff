/*
 * Casts a field of the b1_2 parent to ServerConfig, checks it with NullChecks.checkNotNull and
 * returns it. getConfig and get do the same work; get returns it as Object.
 */
package app.ads;

import checks.NullChecks;

import com.google.android.gms.internal.ads.b1_2;

public final class ConfigSupplier implements ProviderFactory {

    public final ServerConfig getConfig() {
        ServerConfig config = (ServerConfig) this.parent.f;
        NullChecks.checkNotNull(config);
        return config;
    }

    @Override
    public final Object get() {
        ServerConfig config = (ServerConfig) this.parent.f;
        NullChecks.checkNotNull(config);
        return config;
    }

    public ConfigSupplier(b1_2 parent) {
        this.parent = parent;
    }

    public final b1_2 parent;
}
