package app.snackbar;

import com.google.android.material.snackbar.f_2;

public class DelayedDismissRunnable implements Runnable {
    public final f_2 host;

    public DelayedDismissRunnable(f_2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Always passes the fixed value 3. Nothing from the caller changes it.
        host.a.d(3);
    }
}
