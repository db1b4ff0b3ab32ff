/*
 * Dismisses the wrapped DialogHost when the button it is attached to is clicked, whichever button
 * index is passed.
 */
package app.ui;

import android.content.DialogInterface;

public final class CloseClickListener implements DialogInterface.OnClickListener {
    public final DialogHost dialog;

    public CloseClickListener(DialogHost dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
