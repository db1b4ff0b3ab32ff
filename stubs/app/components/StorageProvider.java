// Stand-in for Firebase's heartbeat storage provider.
package app.components;

public class StorageProvider implements app.inject.Provider<app.heartbeat.HeartbeatStorage> { public StorageProvider(android.content.Context c) {} public app.heartbeat.HeartbeatStorage get() { return null; } }
