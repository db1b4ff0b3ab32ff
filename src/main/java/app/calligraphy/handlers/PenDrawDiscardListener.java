/*
 * Throws away the current pen drawing: it clears currentPath, resets StrokeBrush's shared paints,
 * finishes PenDrawActivity and cancels the confirmation dialog it was given.
 */
package app.calligraphy.handlers;

import android.app.Dialog;
import android.view.View;

import brush.render.StrokeBrush;
import com.bralevex.world.calligraphy.activity.PenDrawActivity;

public final class PenDrawDiscardListener implements View.OnClickListener {

    public final Dialog dialog;
    public final PenDrawActivity activity;

    public PenDrawDiscardListener(PenDrawActivity penDrawActivity, Dialog dialog) {
        this.activity = penDrawActivity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        PenDrawActivity penDrawActivity = this.activity;
        Dialog dialog = this.dialog;
        // currentPath is cleared before the activity finishes, so any later read of it on this
        // activity sees null.
        penDrawActivity.currentPath = null;
        // These paints are static on StrokeBrush, so the reset reaches every user of them, not
        // only this activity.
        StrokeBrush.strokePaint.reset();
        StrokeBrush.fillPaint.reset();
        StrokeBrush.linePaint.reset();
        penDrawActivity.finish();
        // Cancelling, rather than dismissing, also runs any OnCancelListener set on the dialog.
        dialog.cancel();
    }
}
