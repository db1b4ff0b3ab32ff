// Stand-in for the ad SDK's null check.
package util;

public class Checks { public static void checkNotNull(Object o) {} }
