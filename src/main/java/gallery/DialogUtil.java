/*
 * Shows a dialog and returns a Handler for posting follow-up work.
 */
package gallery;

import android.app.ProgressDialog;
import android.os.Handler;

public final class DialogUtil {
    public static Handler showAndCreateHandler(ProgressDialog dialog) {
        dialog.show();

        return new Handler();
    }
}
