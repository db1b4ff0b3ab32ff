// Stand-in for the asset-pack session manager.
package packs;

public class SessionManager { public java.util.Map sessions; public static String keySuffix(android.os.Bundle b) { return null; } }
