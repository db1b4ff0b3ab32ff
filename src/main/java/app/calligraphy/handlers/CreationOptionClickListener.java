/*
 * Carries out the open, share and delete actions for one entry of CreationActivity's filePaths.
 * The bottom sheet creates modes 0 to 2; delete opens a confirmation dialog whose Yes button gets
 * a mode 3 listener, and that listener does the deletion in the default branch. Open alternates on
 * the activity's shared clickCount between a delayed ShareNavigationTask, which may show an ad,
 * and launching ShareActivity straight away.
 */
package app.calligraphy.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.CreationActivity;
import com.bralevex.world.calligraphy.activity.ShareActivity;

import java.io.File;
import java.io.IOException;

/* mode
 * 0 - OPEN
 * 1 - SHARE
 * 2 - DELETE
 * 3 - confirmation in DELETE
 * */
public final class CreationOptionClickListener implements View.OnClickListener {

    public final int position;
    public final CreationActivity activity;
    public final int mode;
    /**
     * Object because the bottom sheet and the confirmation Dialog arrive through different
     * constructors; each branch casts it to the type its constructor stored.
     */
    public final Object dialog;

    /**
     * Used for the delete confirmation, so mode is fixed at 3 and reaches the default branch.
     */
    public CreationOptionClickListener(CreationActivity activity, int position, Dialog dialog) {
        this.mode = 3;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    public CreationOptionClickListener(CreationActivity activity, int position, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Even counts show the progress dialog and run ShareNavigationTask after 1000 ms;
                // odd counts open ShareActivity at once. With clickCount 4 the delayed path runs
                // and the count becomes 5, so the next open goes direct.
                if (activity.clickCount % 2 == 0) {
                    activity.progressDialog.show();
                    new Handler().postDelayed(new ShareNavigationTask(activity, position), 1000);
                } else {
                    Intent intent = new Intent(activity.getApplicationContext(), ShareActivity.class);
                    // ShareActivity receives the stored path string under the "path" extra.
                    intent.putExtra("path", activity.filePaths.get(position));
                    activity.startActivity(intent);
                }
                activity.clickCount++;
                // The incremented count is written back to preferences so the alternation carries
                // on past this listener.
                activity.preferences.edit().putInt(null, activity.clickCount).apply();
                ((BottomSheetDialog) dialog).dismiss();
                break;

            case 1:
                File file = new File(activity.filePaths.get(position));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");

                Uri mImageUri;
                // From API 22 the image goes out as a FileProvider content Uri under the package
                // name plus ".provider"; older versions pass a plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                    mImageUri = FileProvider.getUriForFile(
                            activity.getApplicationContext(),
                            activity.getPackageName() + ".provider",
                            file
                    );
                else
                    mImageUri = Uri.fromFile(file);
                intent.putExtra(Intent.EXTRA_STREAM, mImageUri);
                // Lets the app that receives the share read the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, "Share via"));
                ((BottomSheetDialog) dialog).dismiss();
                break;

            case 2:
                // A fresh confirmation dialog is built for each delete request.
                Dialog dCommon = new Dialog(activity);
                dCommon.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Not cancelable, so the dialog closes only through its Yes or No buttons.
                dCommon.setCancelable(false);
                dCommon.setContentView(R.layout.dialog_common);
                CardView disBtn = dCommon.findViewById(R.id.cv_discard);
                CardView cancelBtn = dCommon.findViewById(R.id.cv_cancel);
                TextView headerText = dCommon.findViewById(R.id.tv_Title);
                TextView messageText = dCommon.findViewById(R.id.tv_message);
                TextView disText = dCommon.findViewById(R.id.tv_discard);
                TextView cancelText = dCommon.findViewById(R.id.tv_cancel);
                headerText.setText("Delete!");
                messageText.setText("Are you sure want to delete this file?");
                disText.setText("Yes");
                cancelText.setText("No");
                // Yes gets a mode 3 listener on this dialog with the same position; the deletion
                // runs only then.
                disBtn.setOnClickListener(new CreationOptionClickListener(activity, position, dCommon));
                cancelBtn.setOnClickListener(new DialogDismissListener(dCommon, 2));
                dCommon.show();
                ((BottomSheetDialog) dialog).dismiss();
                break;

            default:
                // Parsing the stored path as a Uri and taking getPath turns a plain path or a file
                // Uri into a filesystem path.
                Uri photoUri = Uri.parse(activity.filePaths.get(position));
                try {
                    File file1 = new File(photoUri.getPath()); //Photo dir address
                    file1.delete();
                    // If the first delete leaves the file in place, the canonical path is tried,
                    // then deletion by name from the app's private files directory.
                    if (file1.exists()) {
                        try {
                            file1.getCanonicalFile().delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (file1.exists())
                            activity.getApplicationContext().deleteFile(file1.getName());
                    }
                    // Asks the media scanner to rescan the path so gallery listings drop the file.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file1)));
                } catch (Exception e) {
                    // do nothing
                }
                // Runs even if deletion threw, since the catch swallows the exception; remove by
                // value drops the first entry equal to this path.
                activity.filePaths.remove(activity.filePaths.get(position));
                activity.adapter.notifyDataSetChanged();
                Toast.makeText(activity.getApplicationContext(), "Deleted", Toast.LENGTH_SHORT).show();
                // Once the last entry is removed, the empty placeholder is shown.
                if (activity.filePaths.size() == 0)
                    activity.emptyView.setVisibility(View.VISIBLE);

                ((Dialog) dialog).cancel();
                break;
        }
    }
}
