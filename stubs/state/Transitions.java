// Stand-in for the asset-pack status transitions.
package state;

public class Transitions { public static boolean check(int from, int to) { return false; } }
