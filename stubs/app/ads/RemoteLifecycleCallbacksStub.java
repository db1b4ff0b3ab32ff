// Stand-in for the ad SDK's video lifecycle callbacks binder.
package app.ads;

public class RemoteLifecycleCallbacksStub { public RemoteLifecycleCallbacksStub(Object callbacks) {} }
