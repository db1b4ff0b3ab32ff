// Stand-in for an asset-pack session.
package packs;

public class Session { public Info info; public static class Info { public int status; } }
