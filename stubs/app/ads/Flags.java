// Stand-in for the ad SDK's flag constants.
package app.ads;

public class Flags { public static Flag<Boolean> QUERY_INFO_ENABLED, STORE_REQUESTS, idlessEnabled, deleteOfflineDbOnIdless, consentForwardingEnabled; }
