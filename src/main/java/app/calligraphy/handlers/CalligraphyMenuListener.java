/*
 * Runs one of three background actions, picked by the mode given at construction, and then
 * dismisses the menu dialog. Mode 0 opens a colour picker starting at the current canvas colour,
 * and CalligraphyColorListener applies the choice. Mode 1 asks for camera permission or, once it
 * is granted, prepares a temp file and launches the camera to write into it. Any other mode opens
 * MoreBGsActivity. Results of the launched screens return to the activity's onActivityResult under
 * request codes 113 and 4.
 */
package app.calligraphy.handlers;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.MoreBGsActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Click handler for the background menu dialog of CalligraphyActivity.
 *
 * Mode 0 picks a background colour.
 * Mode 1 takes a photo with the camera.
 * Any other mode opens MoreBGsActivity.
 */
public final class CalligraphyMenuListener implements View.OnClickListener {

    public final int mode;
    public final Context context;
    public final CalligraphyActivity activity;
    public final Dialog dialog;

    public CalligraphyMenuListener(CalligraphyActivity target, Context context, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = target;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                new AmbilWarnaDialog(context, activity.canvasColor, new CalligraphyColorListener(activity)).show();
                dialog.dismiss();
                break;
            case 1:
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Without the permission, only the request (code 10) is made and the camera is
                    // not launched on this click.
                    activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
                } else {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Photos go to a hidden .temp folder under the app-specific DCIM directory,
                    // and the same temp.jpg name is used for every capture.
                    File currentImageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), "/Calligraphy/.temp");
                    if (!currentImageDir.exists()) {
                        currentImageDir.mkdirs();
                    }
                    activity.cameraFile = new File(currentImageDir, "temp.jpg");
                    try {
                        // An IOException here is only logged. cameraFile is already set, so the
                        // camera launch still goes ahead.
                        activity.cameraFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (activity.cameraFile != null) {
                        // The authority is the package name plus ".provider". It must match a
                        // FileProvider declared for the app, or getUriForFile throws.
                        Uri photoURI = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", activity.cameraFile);
                        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        // Each app that can handle the capture intent is granted read and write
                        // access to the URI, so it can write the photo there.
                        for (ResolveInfo resolveInfo : resInfoList) {
                            activity.grantUriPermission(resolveInfo.activityInfo.packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // With EXTRA_OUTPUT the camera writes the
                        // full-size image to photoURI. The result comes back under request code
                        // 113.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivityForResult(cameraIntent, 113);
                    }
                }
                dialog.dismiss();
                break;
            default:
                activity.startActivityForResult(new Intent(context, MoreBGsActivity.class), 4);
                dialog.dismiss();
                break;
        }
    }
}
