// Stand-in for the asset-pack key builder.
package keys;

public class KeyBuilder { public static String build(String a, String b) { return null; } }
