/*
 * Click handler that closes its dialog, with mode choosing between dismiss and cancel.
 */
package app.calligraphy.handlers;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int mode;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 3 call dismiss. Any other value calls cancel, which runs the dialog's cancel
        // listener, if one is set, before dismissing.
        switch (mode) {
            case 0:
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.cancel();
                break;
            }
        }
    }
}
