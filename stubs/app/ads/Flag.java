// Stand-in for an ad SDK flag.
package app.ads;

public class Flag<T> {}
