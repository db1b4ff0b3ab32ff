// Stand-in for the ad SDK's debug-gesture sink.
package app.ads;

public class ActionSink { public String policyViolations; public void handleGesture(DebugGesture g, boolean b) {} }
