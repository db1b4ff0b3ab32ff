/*
 * Declares a one-method transform from an input to a PendingResult, which may throw several
 * checked exceptions.
 */
package app.ads;

import android.os.RemoteException;

import java.io.IOException;

import org.json.JSONException;

public interface AsyncFunction<I, O> {
    PendingResult<O> process(I input) throws RemoteException, AdRequestException, AdLoadException, RemoteCallException, AdResponseException, IOException, JSONException;
}
