package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class DelayedDismissRunnable implements Runnable {
    public final BaseTransientBottomBar host;

    public DelayedDismissRunnable(BaseTransientBottomBar host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Always passes the fixed value 3. Nothing from the caller changes it.
        host.dismiss();
    }
}
