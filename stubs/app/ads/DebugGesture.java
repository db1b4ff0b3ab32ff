// Stand-in for the ad SDK's debug-gesture kind (shake, flick or none).
package app.ads;

public enum DebugGesture { SHAKE, FLICK, NONE }
