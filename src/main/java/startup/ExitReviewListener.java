/*
 * Runs when the request for review info finishes, using the activity's reviewManager. Both
 * branches end in finishAffinity, which closes the start screen and the activities below it in the
 * same task.
 */
package startup;

import com.bralevex.world.calligraphy.activity.StartActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Exit confirmed on the start screen: shows the review flow when its info came, then closes the
 * app; without review info the app closes at once.
 */
public final class ExitReviewListener implements OnCompleteListener<ReviewInfo> {

    public final StartActivity activity;

    public ExitReviewListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            activity.reviewManager.launchReviewFlow(activity, task.getResult())
                    .addOnCompleteListener(result -> activity.finishAffinity());
        } else {
            // A failed request for review info skips the flow entirely.
            activity.finishAffinity();
        }
    }
}
