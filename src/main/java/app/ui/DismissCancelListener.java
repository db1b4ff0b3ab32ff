/*
 * Dismisses the wrapped DialogHost when Android reports the dialog cancelled, so a cancel ends the
 * same way as an explicit close.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    public final DialogHost dialog;

    public DismissCancelListener(DialogHost dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        this.dialog.dismiss();
    }
}
