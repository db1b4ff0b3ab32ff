package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.PenDrawActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour-picker callback for PenDrawActivity. onOk applies the picked colour; both onOk and
 * onCancel then highlight the tab for the current drawing mode.
 */
public class PenDrawColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final PenDrawActivity activity;

    public PenDrawColorListener(PenDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int newColor) {
        // A picked colour replaces any texture, so texture mode is turned off before the colour is
        // set.
        activity.textureAdapter.notifyDataSetChanged();
        activity.textureSelected = false;
        activity.drawingArea.setisTextureSelected(false);
        activity.useColor = true;
        activity.penColor = newColor;
        activity.colorSelected = true;
        activity.drawingArea.setiscolorSelected(true);
        activity.drawingArea.setBrushColor(activity.penColor);
        // Tab precedence is simple pen, then new canvas, then eraser. If none of these is active,
        // trail mode is switched on and its tab highlighted.
        if (!activity.trailEnabled) {
            int tab_id = 0;
            if (activity.simpleMode) {
                tab_id = R.id.ll_pen;
            } else if (activity.newPenMode) {
                tab_id = R.id.ll_npen;
            } else if (activity.eraserMode) {
                tab_id = R.id.ll_eraser;
            } else {
                tab_id = R.id.ll_tpen;
                activity.trailEnabled = true;
                activity.drawingArea.setistrail(true);
            }
            activity.highlightTab(tab_id);
        } else {
            activity.highlightTab(R.id.ll_tpen);
        }
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        if (!activity.trailEnabled) {
            int tab_id = 0;
            if (activity.simpleMode) {
                tab_id = R.id.ll_pen;
            } else if (activity.newPenMode) {
                tab_id = R.id.ll_npen;
            } else if (activity.eraserMode) {
                tab_id = R.id.ll_eraser;
            } else {
                tab_id = R.id.ll_tpen;
                activity.trailEnabled = true;
                activity.drawingArea.setistrail(true);
            }
            activity.highlightTab(tab_id);
        } else {
            activity.highlightTab(R.id.ll_tpen);
        }
    }
}
