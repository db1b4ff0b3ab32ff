// Stand-in for the ad SDK's preferences.
package prefs;

public class AdPreferences { public void setIdless(boolean b) {} }
