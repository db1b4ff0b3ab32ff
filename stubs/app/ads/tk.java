// Stand-in for an internal ad SDK class.
package app.ads;

public class tk { public tk(Object... a) {} }
