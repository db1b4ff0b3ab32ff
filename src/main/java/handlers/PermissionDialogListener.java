/*
 * Ignores which button fired and calls StartActivity.askPermissions, so every press on a button
 * wired to it repeats the permission request.
 */
package handlers;

import android.content.DialogInterface;

import com.bralevex.world.calligraphy.activity.StartActivity;

/**
 * OK on the "You need to allow permissions" dialog: asks for the permissions again.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final StartActivity activity;

    public PermissionDialogListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.askPermissions();
    }
}
