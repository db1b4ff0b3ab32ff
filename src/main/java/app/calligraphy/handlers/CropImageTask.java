package app.calligraphy.handlers;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.CropActivity;

import app.calli.util.DisplayUtils;
import app.calli.util.Utils;
import gallery.DialogUtil;

/**
 * Crops and scales the image off the UI thread while waitDialog shows; the path it saves is read
 * back in onPostExecute.
 */
public class CropImageTask extends AsyncTask<Void, String, Void> {

    public final CropActivity activity;

    public CropImageTask(CropActivity activity) {
        this.activity = activity;
    }
    // can use UI thread here
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.waitDialog.show();
    }

    // automatically done on worker thread (separate from UI thread)
    @Override
    public Void doInBackground(final Void... params) {
        // The DisplayUtils instance is created lazily and holds the scalePercent, stickerWidth and
        // stickerHeight written below.
        if (DisplayUtils.instance == null) {
            DisplayUtils.instance = new DisplayUtils();
        }
        DisplayUtils displayUtils = DisplayUtils.instance;
        Bitmap combinedBitmap = activity.cropImageView.getCroppedBitmap(); // Crop final layout as per user want

        // Fit the cropped image into the screen area below the status bar and toolbar
        int width = combinedBitmap.getWidth();
        int height = combinedBitmap.getHeight();
        int screenHeight = DisplayUtils.getScreenHeight(activity);
        int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Leaves room for the status bar (0 if its resource is missing) plus 128 dp, using the
        // display density. For example, 72 px at 480 dpi gives 72/3 = 24 dp, so 152
        // dp is subtracted.
        int maxHeight = screenHeight - DisplayUtils.dpToPx(activity,
                (int) ((statusBarId > 0 ? activity.getResources().getDimensionPixelSize(statusBarId) : 0)
                / Resources.getSystem().getDisplayMetrics().density) + 128);
        int maxWidth = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 20);
        // Integer percent scaling to fit the height: maxHeight 1800 with a crop 1200 px high gives
        // 150, so an 800x1200 crop becomes 1200x1800.
        int percent = maxHeight * 100 / height;
        displayUtils.scalePercent = percent;
        int scaledHeight = displayUtils.stickerHeight = height * percent / 100;
        int scaledWidth = displayUtils.stickerWidth = percent * width / 100;
        if (scaledHeight > maxHeight) {
            displayUtils.scalePercent = percent;
        } else {
            // If the height-fitted width is wider than maxWidth, the percent is refit to width:
            // 1040 * 100 / 800 = 130.
            if (scaledWidth > maxWidth) {
                displayUtils.scalePercent = maxWidth * 100 / width;
            }
            Log.d("loggingMyStkerPosition", displayUtils.stickerWidth + "-" + displayUtils.stickerHeight);
        }
        // The final size uses whichever percent won; at 130, 800x1200 becomes 1040x1560.
        int finalPercent = displayUtils.scalePercent;
        displayUtils.stickerHeight = height * finalPercent / 100;
        displayUtils.stickerWidth = finalPercent * width / 100;
        Log.d("loggingMyStkerPosition", displayUtils.stickerWidth + "-" + displayUtils.stickerHeight);

        Bitmap scaled = Bitmap.createScaledBitmap(combinedBitmap, displayUtils.stickerWidth, displayUtils.stickerHeight, true);
        // The scaled copy is saved and its URI string kept for the result.
        activity.picturePath = Utils.saveBitmapToUri(activity.getApplicationContext(), scaled).toString();
        return null;
    }

    @Override
    public void onPostExecute(final Void result) {
        super.onPostExecute(result);
        activity.waitDialog.dismiss();
        // An even clickCount hands progressDialog to DialogUtil and posts CropResultRunnable after one second; an odd
        // one returns croppedImagePath with RESULT_OK and finishes.
        if (activity.clickCount % 2 == 0)
            DialogUtil.showAndCreateHandler(activity.progressDialog).postDelayed(new CropResultRunnable(this), 1000);
        else {
            final Intent intent = new Intent(activity, CalligraphyActivity.class);
            intent.putExtra("croppedImagePath", activity.picturePath);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        // Counted after either branch so the next crop alternates.
        activity.clickCount++;
        activity.preferences.edit().putInt(null, activity.clickCount).apply();
    }
}
