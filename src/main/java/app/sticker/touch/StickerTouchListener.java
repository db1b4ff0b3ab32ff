/*
 * Moves the dragged view by the finger's raw-screen offset since DOWN. The gesture counts as a
 * click unless it ever passed the touch slop, and each phase is reported to callback. callback and
 * gestureDetector must be set before the first event.
 */
package app.sticker.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags a sticker's body and reports down, move, up and click to its callback.
 */
public class StickerTouchListener implements View.OnTouchListener {
    public TouchCallback callback;
    public GestureDetector gestureDetector;
    public float startRawX, startRawY, startX, startY;
    public boolean moved;

    public StickerTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event, DOWN included, reaches the gesture detector before the switch handles it.
        gestureDetector.onTouchEvent(event);
        // On DOWN these still use the previous gesture's start but are never read.
        float dx = event.getRawX() - startRawX;
        float dy = event.getRawY() - startRawY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                startX = view.getX();
                startY = view.getY();
                moved = false;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                callback.notifyTouchDown(view);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once past the slop the flag stays set, even if the finger comes back. With a
                // slop of 16, an offset of 10,10 is 14.1 and still counts as a click.
                moved |= Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // Position comes from the DOWN values plus the total offset, not from the last
                // move.
                view.setX(startX + dx);
                view.setY(startY + dy);
                callback.notifyTouchMove(view);
                break;
            case MotionEvent.ACTION_UP:
                // The click is reported before the up.
                if (!moved) {
                    callback.notifyTouchClick(view);
                }
                callback.notifyTouchUp(view);
                break;
        }
        return true;
    }

    public interface TouchCallback {
        void notifyTouchDown(View view);

        void notifyTouchClick(View view);

        void notifyTouchUp(View view);

        void notifyTouchMove(View view);
    }
}
