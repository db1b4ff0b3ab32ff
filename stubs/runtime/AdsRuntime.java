// Stand-in for the ad SDK's runtime singleton.
package runtime;

public class AdsRuntime { public static AdsRuntime INSTANCE; public Settings settings; public Dispatcher dispatcher; public static class Settings { public prefs.AdPreferences getPreferences() { return null; } } public static class Dispatcher { public void dispatch(String m, Object c) {} } }
