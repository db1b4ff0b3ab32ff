/*
 * Animator listener for a bar's hide animation. When that animation starts, it fades the bar's
 * message text, and the action button if shown, from full opacity to transparent. It holds the bar
 * and a dismiss event code, and the fades run on their own ViewPropertyAnimators alongside the
 * hide animation.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarFadeOutListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;
    public final int dismissEvent;

    public SnackbarFadeOutListener(BaseTransientBottomBar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    // Fades out the content when the hide animation starts
    @Override
    public void onAnimationStart(Animator animator) {

        // Fade out the first content view
        SnackbarContentLayout view = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        // Resetting to opaque first makes the fade start from 1 even if an earlier fade left the
        // alpha lower.
        view.getMessageView().setAlpha(1f);

        ViewPropertyAnimator textViewPropertyAnimator = view.getMessageView().animate().alpha(0f);
        // 180 ms with no delay, so the text fades out as the hide begins.
        textViewPropertyAnimator.setDuration(180).setStartDelay(0).start();

        // A hidden action view is left alone.
        if (view.getActionView().getVisibility() == View.VISIBLE) {
            view.getActionView().setAlpha(1f);
            ViewPropertyAnimator actionViewPropertyAnimator = view.getActionView().animate().alpha(0f);
            actionViewPropertyAnimator.setDuration(180).setStartDelay(0).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }
}
