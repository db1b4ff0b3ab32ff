/*
 * Confirm-button handler for two screens, with the action chosen by the constructor. On the
 * calligraphy screen it refreshes both adapters, resets the background type to "Color" and stores
 * an empty font name; it then either finishes the activity or only dismisses the dialog. On the
 * start screen it dismisses the dialog and attaches ExitReviewListener to the activity's pending
 * review task.
 */
package app.calligraphy.handlers;

import android.app.Dialog;
import android.view.View;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.StartActivity;

import startup.ExitReviewListener;

public final class ConfirmDialogListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Dialog dialog;

    public ConfirmDialogListener(CalligraphyActivity activity, Dialog dialog) {
        this.mode = 0;
        this.target = activity;
        this.dialog = dialog;
    }

    public ConfirmDialogListener(StartActivity activity, Dialog dialog) {
        this.mode = 1;
        this.target = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                final CalligraphyActivity activity = (CalligraphyActivity) target;
                Dialog confirmationDialog = dialog;
                activity.textureAdapter.notifyDataSetChanged();
                activity.txtBgAdapter.notifyDataSetChanged();
                activity.bgType = "Color";
                activity.prefs.editor.putString("fontName", "");
                activity.prefs.editor.commit();
                // When isNotTemplate is set, the activity finishes and the method returns before
                // the dismiss below.
                if (activity.isNotTemplate) {
                    activity.finish();
                    return;
                }
                confirmationDialog.dismiss();
                break;
            }
            default: {
                final StartActivity activity = (StartActivity) target;
                Dialog confirmationDialog = dialog;
                confirmationDialog.dismiss();
                // The dialog is dismissed first, and ExitReviewListener runs once reviewTask
                // completes.
                activity.reviewTask.addOnCompleteListener(new ExitReviewListener(activity));
                break;
            }
        }
    }
}
