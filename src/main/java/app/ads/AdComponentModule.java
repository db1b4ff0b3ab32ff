/*
 * Declares abstract hooks that create loader and adapter components for a b1_2 application, and
 * that expose loader settings and a config provider.
 */
package app.ads;

import com.google.android.gms.internal.ads.m_2;

import com.google.android.gms.internal.ads.b1_2;

public abstract class AdComponentModule {
    public abstract AdLoaderComponent createLoader(b1_2 application, LoadCoordinator coordinator);

    public abstract AdapterComponent createAdapter(b1_2 application, m_2 session);

    public abstract ComponentSettings<LoaderSettings> getSettings();

    public abstract ConfigProvider getConfigProvider();
}
