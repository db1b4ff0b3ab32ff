// Stand-in for the ad SDK's future callback.
package callback;

public interface GenericCallback { void onSuccess(Object r); void onFailure(Throwable t); }
