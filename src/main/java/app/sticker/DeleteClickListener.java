/*
 * Delete handle for a layer. It detaches the layer from its parent; if the layer was the
 * activity's selected view, it also clears that selection and hides the text panel.
 */
package app.sticker;

import android.view.View;
import android.view.ViewGroup;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;

/**
 * A layer's delete handle (text sticker or image layer): removes the layer from the canvas.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final View sticker;

    public DeleteClickListener(View sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        // The layer's context must be a CalligraphyActivity, or this cast fails.
        CalligraphyActivity activity = (CalligraphyActivity) sticker.getContext();
        ((ViewGroup) sticker.getParent()).removeView(sticker);
        if (activity.touchedView == sticker) {
            activity.touchedView = null;
            activity.textPanel.setVisibility(View.INVISIBLE);
        }
    }
}
