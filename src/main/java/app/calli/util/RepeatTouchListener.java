/*
 * Turns a press-and-hold on a view into repeated clicks. On ACTION_DOWN it shows the image if it
 * is hidden, clicks once straight away and schedules repeatRunnable after initialDelay. That
 * runnable then reposts itself every repeatInterval ms and clicks the pressed view each time.
 * ACTION_UP hides the image, and both UP and CANCEL remove the pending runnable to stop the
 * repeats. The Handler, downView and the runnable are the state shared between the touch callback
 * and the delayed clicks.
 */
package app.calli.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class RepeatTouchListener implements View.OnTouchListener {
    public final int repeatInterval;
    public View downView;
    public int initialDelay;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this listener, so the
     * repeated clicks run on that thread.
     */
    public Handler handler = new Handler();

    public final View.OnClickListener clickListener;
    public ImageView imageView;

    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // The next run is scheduled before the click, so the interval is counted from the
            // start of each run.
            handler.postDelayed(this, repeatInterval);
            clickListener.onClick(downView);
        }
    };

    public RepeatTouchListener(int initialDelay, int repeatIntervalInMs, ImageView imageView, View.OnClickListener clickListener) {
        // Zero is allowed for either value; only negatives are rejected.
        if (repeatIntervalInMs < 0 || initialDelay < 0) {
            throw new IllegalArgumentException("negative interval");
        }

        this.initialDelay = initialDelay;
        this.repeatInterval = repeatIntervalInMs;
        this.clickListener = clickListener;
        this.imageView = imageView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(imageView.getVisibility() == View.GONE) imageView.setVisibility(View.VISIBLE);
                // Removing first ensures a new press never leaves two repeat chains running
                // together.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                downView = view;
                downView.setPressed(true);
                clickListener.onClick(view);
                return true;
            // Only a real release hides the image; a cancel skips this step and just stops the
            // repeats.
            case MotionEvent.ACTION_UP:
                imageView.setVisibility(View.GONE);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                downView.setPressed(false);
                downView = null;
                return true;
        }

        // Moves and other actions are not consumed.
        return false;
    }
}
