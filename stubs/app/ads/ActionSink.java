// Stand-in for the ad SDK's debug-gesture sink.
package app.ads;

public class ActionSink { public String policyViolations; public void send(com.google.android.gms.internal.ads.h3_2 g, boolean b) {} public void handleGesture(com.google.android.gms.internal.ads.h3_2 g, boolean b) {} }
