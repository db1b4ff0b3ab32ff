/*
 * Static helpers for the app: decoding asset images, a small string store in the "ad_id"
 * preferences file, drawing a drawable or a dashed guide grid into new bitmaps, choosing the DCIM
 * output folder, checking connectivity, saving a bitmap as a private PNG, and sizing an ad banner.
 * getAdSize relies on bannerHeightFor for a width-based height and then caps that by the screen
 * height. The only shared state is the preferences file that savePreference and getPreference both
 * use.
 */
package app.calli.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.bralevex.world.calligraphy.R;

import com.google.android.gms.ads.AdSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    private static final String TAG = "Utils";
    /**
     * Returns null when the asset cannot be opened; decodeStream also yields null for data it
     * cannot decode. The stream is closed by try-with-resources either way.
     */
    public static Bitmap loadAssetBitmap(Context context, String name) {
        AssetManager assetManager = context.getAssets();
        try (InputStream is = assetManager.open(name)) {
            Bitmap b = BitmapFactory.decodeStream(is);
            return b;

        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Written asynchronously with apply; getPreference reads the same "ad_id" file.
     */
    public static void savePreference(Context context, String key, String value) {
        Log.d(TAG,"Saving:"+key+":"+value);
        SharedPreferences.Editor editor = context.getSharedPreferences("ad_id",Context.MODE_PRIVATE).edit();
        editor.putString(key,value);
        editor.apply();
    }

    /**
     * A key that was never saved reads as "1".
     */
    public static String getPreference(Context context,String key) {
        Log.d(TAG,"Get:"+key);
        return context.getSharedPreferences("ad_id",Context.MODE_PRIVATE).getString(key,"1");
    }

    /**
     * Stretches the drawable to fill exactly width by height pixels; its bounds remain set to that
     * size after the call.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
    /**
     * Draws three dashed lines each way at the quarter, half and three-quarter marks, first in
     * white and then in black shifted 2 px right or down, so the grid shows on both light and dark
     * content. For a width of 400, white lines fall at x = 100, 200 and 300 and black ones at 102,
     * 202 and 302.
     */
    public static Bitmap createGridBitmap(Activity act,int shader_size_x,int shader_size_y) {
        Bitmap bmp = Bitmap.createBitmap(shader_size_x, shader_size_y, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        Paint p1 = new Paint();
        p1.setColor(Color.WHITE);
        p1.setStrokeWidth(DisplayUtils.dpToPx(act,2));
        // Dashes 5 px on and 5 px off, starting 1 px into the pattern.
        p1.setPathEffect(new DashPathEffect(new float[]{5, 5}, 1));
        p1.setStyle(Paint.Style.STROKE);

        Paint p2 = new Paint();
        p2.setColor(Color.BLACK);
        p2.setStrokeWidth(DisplayUtils.dpToPx(act,2));
        p2.setPathEffect(new DashPathEffect(new float[]{5, 5}, 1));
        p2.setStyle(Paint.Style.STROKE);

        // vertical lines
        c.drawLine(shader_size_x / 4, 0, shader_size_x / 4, shader_size_y, p1);
        c.drawLine(shader_size_x / 2, 0, shader_size_x / 2, shader_size_y, p1);
        c.drawLine(shader_size_x * 3 / 4, 0, shader_size_x * 3 / 4, shader_size_y, p1);

        c.drawLine(0, shader_size_y / 4, shader_size_x, shader_size_y / 4, p1);
        c.drawLine(0, shader_size_y / 2, shader_size_x, shader_size_y / 2, p1);
        c.drawLine(0, shader_size_y * 3 / 4, shader_size_x, shader_size_y * 3 / 4, p1);

        // The offsets use integer division, so odd sizes round each mark down before adding 2.
        c.drawLine(shader_size_x / 4 + 2, 0, shader_size_x / 4 + 2, shader_size_y, p2);
        c.drawLine(shader_size_x / 2 + 2, 0, shader_size_x / 2 + 2, shader_size_y, p2);
        c.drawLine(shader_size_x * 3 / 4 + 2, 0, shader_size_x * 3 / 4 + 2, shader_size_y, p2);

        c.drawLine(0, shader_size_y / 4 + 2, shader_size_x, shader_size_y / 4 + 2, p2);
        c.drawLine(0, shader_size_y / 2 + 2, shader_size_x, shader_size_y / 2 + 2, p2);
        c.drawLine(0, shader_size_y * 3 / 4 + 2, shader_size_x, shader_size_y * 3 / 4 + 2, p2);
        return bmp;
    }

    /**
     * Resolves to a folder named after the app inside the public DCIM directory; mkdir creates
     * only that last folder.
     */
    public static File getImageDirectory(Context context){
        File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getString(R.string.app_name));
        if (!imagePath.exists()) imagePath.mkdir();
        return imagePath;
    }

    /**
     * Only the Wi-Fi and mobile network types are checked; either being connected returns true.
     */
    public static boolean isNetworkAvailable(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if ((wifiInfo != null && wifiInfo.isConnected()) ||
                (mobileInfo != null && mobileInfo.isConnected())){
            return true;
        }

        return false;
    }

    /**
     * Save a bitmap as a PNG file in the app's private "Images" directory.
     *
     * @param inContext Context object
     * @param inImage Bitmap image.
     * @return Uri of the file path.
     */
    public static Uri saveBitmapToUri(Context inContext, Bitmap inImage) {

        // Using the current time in milliseconds gives names like "calli_temp<millis>.png", so
        // saves made in different milliseconds do not overwrite each other.
        String tempImageName = "temp" + System.currentTimeMillis();

        ContextWrapper cw = new ContextWrapper(inContext);
        // getDir creates the private directory if it does not exist yet.
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        File mypath = new File(directory, "calli_" + tempImageName + ".png");

        try (FileOutputStream fos = new FileOutputStream(mypath))
        {
            inImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Parsing a bare absolute path gives a Uri with no scheme.
        return Uri.parse(mypath.getAbsolutePath());
    }

    public static AdSize getAdSize(Activity context) {

        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Screen width in dp, truncated: 1080 px at density 2.625 gives 411.
        int widthDp = (int)(outMetrics.widthPixels / outMetrics.density);
        AdSize adSize = AdSize.BANNER;
        final int maxHeight = 90;
        final int minHeight = 50;
        int adHeight = -1;

        // Prefers the application context's resources and falls back to the activity's own.
        final Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources();

        DisplayMetrics dm;

        if (resources != null && (dm = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
            // Screen height converted to dp and rounded.
            adHeight = Math.round(dm.heightPixels / dm.density);
        } else {
            adHeight = -1;
        }



        // -1 remains only when resources, metrics or configuration were null. In that case the
        // fixed AdSize.INVALID replaces the computed size.
        if (adHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // The height is min(bannerHeightFor(width), 90, 15% of screen height), raised to at least
            // 50. For a 411×866 dp screen: 64 versus min(90, 130), so the result is 64.
            adSize = new AdSize(widthDp, Math.max(Math.min(bannerHeightFor(widthDp), Math.min(maxHeight, Math.round(adHeight * 0.15f))), minHeight));
        }

        return adSize;
    }

    // banner height in dp for a screen width in dp
    private static int bannerHeightFor(int widthDp) {
        // Picks a banner height from the width tier: above 655 dp it scales 90 per 728 (800 gives
        // 99); 633 to 655 gives 81; 527 to 632 scales 60 per 468 (600 gives 77); 433 to 526 gives
        // 68; 432 and below scales 50 per 320. Every width lands in one of these tiers, so the
        // starting 80 is always replaced.
        int bannerHeight = 80;

        if (widthDp > 655) {
            bannerHeight = Math.round(90.0f * (widthDp / 728.0f));
        } else if (widthDp > 632) {
            bannerHeight = 81;
        } else if (widthDp > 526) {
            bannerHeight = Math.round(60.0f * (widthDp / 468.0f));
        } else if (widthDp > 432) {
            bannerHeight = 68;
        } else {
            bannerHeight = Math.round(50.0f * (widthDp / 320.0f));
        }

        return bannerHeight;
    }
}
