/*
 * Static helpers that convert dp to pixels, read the screen size from an activity's default
 * display, find a file path for a content uri, and build new bitmaps by tiling or by
 * aspect-preserving scaling. Each method works only on its arguments, so they can be called in any
 * order.
 */
package app.calli.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.util.DisplayMetrics;

public class DisplayUtils {
    public static DisplayUtils instance;
    public int stickerHeight;
    public int stickerWidth;
    public int scalePercent;

    /**
     * Multiplies by the system display density and truncates toward zero: at density 2.75, 10 dp
     * gives 27.5, returned as 27.
     */
    public static int dpToPx(Context context, int i) {
        context.getResources();
        return (int) (((float) i) * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Both size getters fill a fresh DisplayMetrics from the activity's default display and return
     * one pixel dimension from it.
     */
    public static int getScreenWidth(Activity context){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
    public static int getScreenHeight(Activity context){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        return heightPixels;
    }

    /**
     * Get the file path behind a content uri from its "_data" column.
     *
     * @param uri     content uri.
     * @param context Context object.
     */
    public static String getRealPathFromUri(Uri uri, Context context) {
        Cursor cursor = null;
        String path = null;

        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);

            // Without a cursor, the path part of the uri itself is the result.
            if (cursor == null) {
                path = uri.getPath();
            } else {
                // Any exception from here on, such as reading from an empty cursor, goes to the
                // catch, which closes the cursor and returns the uri's full string form instead.
                cursor.moveToFirst();
                int array_index = cursor.getColumnIndex("_data");
                path = cursor.getString(array_index);
                cursor.close();
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.toString();
    }

    /**
     * Fills a shaderSizeX by shaderSizeY ARGB bitmap with the source repeated in both directions
     * from the top-left corner; a 100×100 source drawn into 250×100 gives two and a half copies
     * across.
     */
    public static Bitmap createTiledBitmap(Bitmap bitmap, int shaderSizeX, int shaderSizeY) {
        Rect rect = new Rect(0, 0, shaderSizeX, shaderSizeY);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Bitmap tempShaderBitmap = Bitmap.createBitmap(shaderSizeX, shaderSizeY, Bitmap.Config.ARGB_8888);
        Canvas cv1 = new Canvas(tempShaderBitmap);
        cv1.drawRect(rect, paint);
        return tempShaderBitmap;
    }

    public static Bitmap scaleToFit(Bitmap image, int width, int height) {


        if (image == null) {
            return null;
        } else {
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            // Aspect ratio as width over height; 200×100 gives 2.0.
            float aspectRatio = (float) image.getWidth() / image.getHeight();
            float newHeightBasedOnNewWidth = ((float) width) / aspectRatio;
            float newWidthBasedOnNewHeight = ((float) height) * aspectRatio;
            // This branch fits the full target width when the matching height stays within bounds:
            // 200×100 into 300×300 gives a height of 150, so the result is 300×150.
            if (!(((float) width) > ((float) width)) && !(newHeightBasedOnNewWidth > ((float) height))) {
                imageWidth = (int) ((float) width);
                imageHeight = (int) newHeightBasedOnNewWidth;
            } else if (newWidthBasedOnNewHeight <= ((float) width) && ((float) height) <= ((float) height)) {
                imageWidth = (int) newWidthBasedOnNewHeight;
                imageHeight = height;
            } else {
                image.getWidth();
            }
            // Passing false for the filter flag resizes without bilinear smoothing.
            return Bitmap.createScaledBitmap(image, imageWidth, imageHeight, false);
        }
    }
}
