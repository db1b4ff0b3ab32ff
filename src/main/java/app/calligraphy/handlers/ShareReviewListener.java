/*
 * Completion callback for a review-info request. On success it starts the review flow through the
 * activity's reviewManager and attaches IgnoringCallback.instance to the flow's own task.
 */
package app.calligraphy.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.bralevex.world.calligraphy.activity.ShareActivity;

/**
 * Opens the Play review flow on the share screen once the review info has arrived; a failed
 * request does nothing.
 */
public final class ShareReviewListener implements OnCompleteListener<ReviewInfo> {

    public final ShareActivity activity;

    public ShareReviewListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // getResult is read only after isSuccessful, because on a failed task it throws instead of
        // returning a value.
        if (task.isSuccessful()) {
            activity.reviewManager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(IgnoringCallback.instance);
        }
    }
}
