package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.PenDrawActivity;

import y7.g_2;

/**
 * Colour-picker callback for PenDrawActivity. b applies the picked colour; both b and a then
 * highlight the tab for the current drawing mode.
 */
public class PenDrawColorListener implements g_2.a_2 {

    public final PenDrawActivity activity;

    public PenDrawColorListener(PenDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(g_2 dialog, int newColor) {
        // A picked colour replaces any texture, so texture mode is turned off before the colour is
        // set.
        activity.textureAdapter.a.b();
        activity.textureSelected = false;
        activity.drawingArea.setisTextureSelected(false);
        activity.useColor = true;
        activity.penColor = newColor;
        activity.colorSelected = true;
        activity.drawingArea.setiscolorSelected(true);
        activity.drawingArea.setcolorselected(activity.penColor);
        // Tab precedence is simple pen, then new canvas, then eraser. If none of these is active,
        // trail mode is switched on and highlightTab receives tab_id 0.
        if (!activity.trailEnabled) {
            int tab_id = 0;
            if (activity.simpleMode) {
                tab_id = R.id.ll_pen;
            } else if (activity.newCanvas) {
                tab_id = R.id.ll_npen;
            } else if (activity.eraserMode) {
                tab_id = R.id.ll_eraser;
            } else {
                activity.trailEnabled = true;
                activity.drawingArea.setistrail(true);
            }
            activity.highlightTab(tab_id);
        } else {
            activity.highlightTab(R.id.ll_tpen);
        }
    }

    @Override
    public void a(g_2 dialog) {
        if (!activity.trailEnabled) {
            int tab_id = 0;
            if (activity.simpleMode) {
                tab_id = R.id.ll_pen;
            } else if (activity.newCanvas) {
                tab_id = R.id.ll_npen;
            } else if (activity.eraserMode) {
                tab_id = R.id.ll_eraser;
            } else {
                activity.trailEnabled = true;
                activity.drawingArea.setistrail(true);
            }
            activity.highlightTab(tab_id);
        } else {
            activity.highlightTab(R.id.ll_tpen);
        }
    }
}
