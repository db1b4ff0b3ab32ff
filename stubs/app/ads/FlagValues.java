// Stand-in for the ad SDK's flag value reader.
package app.ads;

public class FlagValues { public <T> T get(Flag<T> f) { return null; } public <T> T read(Flag<T> f) { return null; } }
