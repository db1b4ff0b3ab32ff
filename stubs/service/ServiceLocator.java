// Stand-in for the ad SDK's service locator.
package service;

public class ServiceLocator { public static ServiceLocator instance; public Utilities utilities; public static class Utilities { public String resolve(android.content.Context c, String n) { return null; } } }
