package app.sticker;

import android.view.View;
import android.view.ViewGroup;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;

/**
 * The sticker's delete handle: removes the sticker from the canvas.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final StickerView sticker;

    public DeleteClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        CalligraphyActivity activity = (CalligraphyActivity) sticker.getContext();
        ((ViewGroup) sticker.getParent()).removeView(sticker);
        if (activity.touchedView == sticker) {
            activity.touchedView = null;
            activity.textPanel.setVisibility(View.INVISIBLE);
        }
    }
}
