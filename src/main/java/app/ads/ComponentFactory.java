/*
 * Declares a factory that builds an AdServiceBase from a b1_2 application, a render host and
 * request parameters.
 */
package app.ads;

import com.google.android.gms.internal.ads.b1_2;

import params.RequestParams;

public abstract class ComponentFactory implements ComponentProvider<ServiceComponent> {
    public abstract AdServiceBase createComponent(b1_2 application, RenderHost host, RequestParams params);
}
