/*
 * Puts the pen screen's drawing state back when this dialog is cancelled. The mode flags on
 * PenDrawActivity choose which drawingArea setter gets TRUE and which tool layout id goes to
 * selectTool. The dialog is dismissed before any flag is read.
 */
package app.calligraphy.handlers;

import android.content.DialogInterface;

import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.PenDrawActivity;

public final class EraserDialogCancelListener implements DialogInterface.OnCancelListener {

    public final PenDrawActivity activity;

    public EraserDialogCancelListener(PenDrawActivity penDrawActivity) {
        this.activity = penDrawActivity;
    }

    /**
     * Same as ShadowDialogCancelListener, but eraser is a fourth mode checked after new. If no mode flag is
     * set, this throws NullPointerException instead of returning.
     */
    public final void onCancel(DialogInterface dialogInterface) {
        PenDrawActivity penDrawActivity = this.activity;
        dialogInterface.dismiss();
        boolean trailEnabled = penDrawActivity.trailEnabled;
        int id;
        // The checks run in a fixed order and only the first true flag counts. With simpleMode and
        // eraserMode both set, the pen tool gets ll_pen and the eraser flag is not reapplied.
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
        } else if (penDrawActivity.eraserMode) {
            penDrawActivity.drawingArea.setiseraser(Boolean.TRUE);
            id = R.id.ll_eraser;
        } else {
            // no drawing mode is active
            throw new NullPointerException();
        }
        penDrawActivity.selectTool(id);
    }
}
