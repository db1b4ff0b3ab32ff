// Stand-in for the ad SDK's remote video controller.
package app.ads;

public interface RemoteVideoController { void setVideoLifecycleCallbacks(RemoteLifecycleCallbacksStub c) throws android.os.RemoteException; }
