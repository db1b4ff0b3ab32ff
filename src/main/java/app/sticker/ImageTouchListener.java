/*
 * Colour sampler for ColorPickerActivity. It handles only DOWN and MOVE, and only while both the
 * activity's bitmap and the image view's drawable exist.
 */
package app.sticker;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.bralevex.world.calligraphy.activity.ColorPickerActivity;

/**
 * Reads the bitmap pixel under the finger into the picker's colour and preview. The touch point
 * goes back through the image matrix, then from drawable to bitmap size.
 */
public final class ImageTouchListener implements View.OnTouchListener {

    public final ColorPickerActivity activity;

    public ImageTouchListener(ColorPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        Drawable drawable = activity.baseImageView.getDrawable();
        if (activity.bitmap == null || drawable == null
                || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)) return false;
        Matrix inverse = new Matrix();
        activity.baseImageView.getImageMatrix().invert(inverse);
        // Padding is taken off first because the image matrix places the drawable inside the
        // padded content area.
        float[] point = {event.getX() - v.getPaddingLeft(), event.getY() - v.getPaddingTop()};
        inverse.mapPoints(point);
        // Drawable size and bitmap size can differ. With a bitmap 1000 pixels wide shown through a
        // drawable 500 wide, point x 250 reads bitmap x 500.
        int x = (int) Math.floor(point[0] * activity.bitmap.getWidth() / drawable.getIntrinsicWidth());
        int y = (int) Math.floor(point[1] * activity.bitmap.getHeight() / drawable.getIntrinsicHeight());
        // Touches that land outside the bitmap return false and leave the colour unchanged, which
        // also keeps getPixel within range.
        if (x < 0 || y < 0 || x >= activity.bitmap.getWidth() || y >= activity.bitmap.getHeight()) return false;
        activity.color = activity.bitmap.getPixel(x, y);
        activity.putColorView.setBackgroundColor(activity.color);
        return true;
    }
}
