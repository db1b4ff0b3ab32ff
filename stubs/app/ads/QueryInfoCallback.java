// Stand-in for the ad SDK's query-info callback.
package app.ads;

public interface QueryInfoCallback { void onError(String e) throws android.os.RemoteException; void onSuccess(String q, String r, android.os.Bundle b) throws android.os.RemoteException; }
