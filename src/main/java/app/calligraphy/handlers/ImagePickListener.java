/*
 * Launches the system picker for any image type and then dismisses the dialog. The chosen image
 * comes back to CalligraphyActivity's onActivityResult under request code 111.
 */
package app.calligraphy.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;

/**
 * Opens the system image picker for CalligraphyActivity.
 */
public final class ImagePickListener implements View.OnClickListener {

    public final CalligraphyActivity activity;
    public final Dialog dialog;

    public ImagePickListener(CalligraphyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        photoPickerIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(photoPickerIntent, 111);
        // The dialog is dismissed right after the launch, so it is closed when the user returns
        // from the picker.
        dialog.dismiss();
    }
}
