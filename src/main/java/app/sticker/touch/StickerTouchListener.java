package app.sticker.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a sticker's body and reports down, move, up and click to its callback.
 */
public class StickerTouchListener implements View.OnTouchListener {
    public TouchCallback callback;
    public GestureDetector gestureDetector;

    public StickerTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    public interface TouchCallback {
        void notifyTouchDown(View view);

        void notifyTouchClick(View view);

        void notifyTouchUp(View view);

        void notifyTouchMove(View view);
    }
}
