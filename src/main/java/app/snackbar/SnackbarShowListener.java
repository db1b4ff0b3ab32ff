/*
 * Used as the animator listener of a bar's show animation, with the bar as its only state. At
 * start it hides the message view, and the action view when visible, then animates each back to
 * full opacity, independently of the show animation itself.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

// Fades in the snackbar content when the show animation starts
public class SnackbarShowListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    public SnackbarShowListener(final BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;

    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Fade in the first content view
        SnackbarContentLayout view = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        // Alpha is zero before animating, so the text stays hidden for the first 70 ms.
        view.getMessageView().setAlpha(0f);

        ViewPropertyAnimator textViewPropertyAnimator = view.getMessageView().animate().alpha(1f);
        // The fade starts 70 ms after the show begins and ends at 250 ms, which is 70 plus 180.
        textViewPropertyAnimator.setDuration(180).setStartDelay(70).start();

        // Fade in the second content view only when it is visible
        if (view.getActionView().getVisibility() == View.VISIBLE) {
            view.getActionView().setAlpha(0f);
            ViewPropertyAnimator actionViewPropertyAnimator = view.getActionView().animate().alpha(1f);
            actionViewPropertyAnimator.setDuration(180).setStartDelay(70).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

}
