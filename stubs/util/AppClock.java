// Stand-in for an ad SDK type.
package util;

public interface AppClock {}
