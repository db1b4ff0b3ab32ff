package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

// Passes the dismiss event back to the bar when the animation ends
public class SnackbarDismissListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;
    /**
     * Fixed at construction, so the event passed on is the one known when the animation was set
     * up.
     */
    public final int dismissEvent;

    public SnackbarDismissListener(BaseTransientBottomBar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    /**
     * This also runs after a cancel, since Android calls onAnimationEnd then too.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        snackbar.d(dismissEvent);
    }
}
