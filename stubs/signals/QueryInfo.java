// Stand-in for the ad SDK's query info.
package signals;

public class QueryInfo { public String requestJson, query; public android.os.Bundle extras; }
