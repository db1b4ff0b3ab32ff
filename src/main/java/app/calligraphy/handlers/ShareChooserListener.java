/*
 * Shares the saved image in one of two ways. Mode 0 calls shareToApp with one fixed app package.
 * Any other mode opens the system share chooser with the image attached as a stream.
 */
package app.calligraphy.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bralevex.world.calligraphy.activity.ShareActivity;

import java.io.File;

public final class ShareChooserListener implements View.OnClickListener {

    public final int mode;
    public final ShareActivity activity;

    public ShareChooserListener(ShareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.shareToApp(activity.imagePath, "com.facebook.katana");
                break;
            }
            default: {
                File file = new File(activity.imagePath);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // On API 22 (LOLLIPOP_MR1) and later, the image is exposed through the app's
                // FileProvider with the package name plus ".provider" as authority. Older versions
                // fall back to a plain file URI.
                Uri photoURI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".provider", file) : Uri.fromFile(file);
                intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                // The read grant lets the receiving app open the shared URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, "Share via"));
                break;
            }
        }
    }
}
