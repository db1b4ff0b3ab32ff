/*
 * Completes a share that has to wait for a media scan. The scanner's callback supplies the content
 * URI, and an ACTION_SEND aimed at one package carries it. The activity supplies the context, the
 * package name for the authority, and startActivity.
 */
package handlers;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bralevex.world.calligraphy.activity.ShareActivity;

import java.io.File;

/**
 * Once the scanner has indexed the file, sends it to the one app named by appPackage. Runs on a
 * binder thread; without a media URI the FileProvider URI of the path is sent.
 */
public final class ScanShareListener implements MediaScannerConnection.OnScanCompletedListener {

    public final ShareActivity activity;
    public final String appPackage;

    public ScanShareListener(ShareActivity activity, String appPackage) {
        this.activity = activity;
        this.appPackage = appPackage;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (uri == null) {
            // The authority must match a FileProvider declared under "<package>.provider";
            // otherwise getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // Restricts the send to that one app; if it is not installed, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage(appPackage);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
