// Stand-in for the ad SDK's null check.
package checks;

/**
 * Lets null pass silently, while a real checkNotNull throws NullPointerException on null.
 */
public class NullChecks { public static void checkNotNull(Object o) {} }
