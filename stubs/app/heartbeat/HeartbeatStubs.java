// Stand-ins for HeartbeatInfo (Firebase's HeartBeatInfo); HeartbeatConsumer (Firebase's HeartBeatConsumer); HeartbeatExecutorSupport (Firebase's heartbeat thread factory).
package app.heartbeat;

interface HeartbeatInfo { int getHeartbeatCode(String tag); }
interface HeartbeatConsumer {}
class HeartbeatExecutorSupport { static java.util.concurrent.ThreadFactory INSTANCE; }
