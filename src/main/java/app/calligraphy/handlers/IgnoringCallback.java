package app.calligraphy.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Shared listener that ignores the result it is given.
 */
public final class IgnoringCallback implements OnCompleteListener<Void> {

    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final IgnoringCallback instance = new IgnoringCallback();

    @Override
    public void onComplete(Task<Void> result) {
    }
}
