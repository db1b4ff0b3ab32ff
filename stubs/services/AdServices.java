// Stand-in for the ad SDK's service singleton.
package services;

public class AdServices { public static AdServices INSTANCE; public Clock clock; public com.google.android.gms.ads.internal.util.g_2 util; public com.google.android.gms.internal.ads.o1_2 reporter; public static class Clock { public long now() { return 0; } } }
