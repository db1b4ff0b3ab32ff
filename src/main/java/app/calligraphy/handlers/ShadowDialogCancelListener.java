/*
 * When the dialog is cancelled, it is dismissed and the active pen mode is applied again. The
 * first set flag among trailEnabled, simpleMode and newPenMode picks the drawingArea setter that
 * gets TRUE and the tool layout id passed to selectTool.
 */
package app.calligraphy.handlers;

import android.content.DialogInterface;

import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.PenDrawActivity;

public final class ShadowDialogCancelListener implements DialogInterface.OnCancelListener {

    public final PenDrawActivity activity;

    public ShadowDialogCancelListener(PenDrawActivity penDrawActivity) {
        this.activity = penDrawActivity;
    }

    /**
     * Restores the drawing-area flag for the active mode and reselects its tool. Trail wins over
     * simple, then new. With none of them set, it returns without selecting a tool.
     */
    public final void onCancel(DialogInterface dialogInterface) {
        PenDrawActivity penDrawActivity = this.activity;
        dialogInterface.dismiss();
        boolean trailEnabled = penDrawActivity.trailEnabled;
        int id;
        if (trailEnabled) {
            penDrawActivity.trailEnabled = true;
            penDrawActivity.drawingArea.setistrail(Boolean.TRUE);
            id = R.id.ll_tpen;
        } else if (penDrawActivity.simpleMode) {
            penDrawActivity.drawingArea.setissimple(Boolean.TRUE);
            id = R.id.ll_pen;
        } else if (penDrawActivity.newPenMode) {
            penDrawActivity.drawingArea.setisnew(Boolean.TRUE);
            id = R.id.ll_npen;
        } else {
            // There is no eraser branch, so with only eraserMode set the drawing area and the tool
            // selection stay as they were.
            return;
        }
        penDrawActivity.selectTool(id);
    }
}
