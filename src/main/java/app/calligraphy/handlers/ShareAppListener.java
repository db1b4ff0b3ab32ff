/*
 * Shares the activity's saved image at imagePath through shareToApp, to an app package fixed by
 * mode. Mode 0 uses one package and every other mode uses a second one.
 */
package app.calligraphy.handlers;

import android.view.View;

import com.bralevex.world.calligraphy.activity.ShareActivity;

public final class ShareAppListener implements View.OnClickListener {

    public final int mode;
    public final ShareActivity activity;

    public ShareAppListener(ShareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.shareToApp(activity.imagePath, "com.whatsapp");
                break;
            default:
                activity.shareToApp(activity.imagePath, "com.instagram.android");
                break;
        }
    }
}
