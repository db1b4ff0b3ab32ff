/*
 * Click handler that dismisses the dialog it was built with.
 */
package app.calligraphy.handlers;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int mode;

    public DialogDismissClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every mode value, including those outside 0 and 1, takes the same dismiss path, so mode
        // does not change behavior.
        switch (mode) {
            case 0:
            case 1: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
