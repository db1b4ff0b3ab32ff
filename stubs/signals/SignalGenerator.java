// Stand-in for the ad SDK's signal generator.
package signals;

public class SignalGenerator { public RequestCache requestCache; public boolean addCount, addString; public String countKey, stringKey, stringValue; public java.util.concurrent.atomic.AtomicInteger counter; public android.content.Context context; public Params params; public static void report(SignalGenerator g, String a, String b, String c) {} public static class Params { public String identifier; } }
