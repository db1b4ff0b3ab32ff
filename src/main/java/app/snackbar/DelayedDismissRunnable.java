package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class DelayedDismissRunnable implements Runnable {
    public final BaseTransientBottomBar host;

    public DelayedDismissRunnable(BaseTransientBottomBar host) {
        this.host = host;
    }

    @Override
    public void run() {
        // dismiss() always reports the manual dismiss event, 3, whatever the caller.
        host.dismiss();
    }
}
