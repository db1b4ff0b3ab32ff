package app.sticker;

import android.view.MotionEvent;
import android.view.View;

import com.bralevex.world.calligraphy.activity.ColorPickerActivity;

public final class ImageTouchListener implements View.OnTouchListener {

    public final ColorPickerActivity activity;

    public ImageTouchListener(ColorPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
