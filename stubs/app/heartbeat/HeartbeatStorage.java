// Stand-in for Firebase's HeartBeatInfoStorage.
package app.heartbeat;

public class HeartbeatStorage { public boolean shouldSendHeartbeat(String tag, long millis) { return false; } }
