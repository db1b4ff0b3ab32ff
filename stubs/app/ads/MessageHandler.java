// Stand-in for the ad SDK's message handler.
package app.ads;

public interface MessageHandler { void handle(java.util.Map m); }
