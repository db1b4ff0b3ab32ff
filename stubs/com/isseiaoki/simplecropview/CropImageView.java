// Stand-in for simplecropview's CropImageView (not served here): a small working crop view with
// only the members the app calls. The bitmap is shown fitted; a free frame, dragged by its edges
// and corners or moved from inside, marks the region getCroppedBitmap() returns in bitmap pixels.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE }

    public enum RotateDegrees { ROTATE_90D, ROTATE_180D, ROTATE_270D, ROTATE_M90D, ROTATE_M180D, ROTATE_M270D }

    public static final int[] DEGREES = {90, 180, 270, -90, -180, -270};
    public static final float MIN_SIZE = 8;

    public Bitmap bitmap;
    // The crop frame in bitmap pixels; it starts as the whole image.
    public final RectF frame = new RectF();
    public final Paint paint = new Paint();
    // Edges held by the finger: 1 left, 2 top, 4 right, 8 bottom; 15 moves the whole frame.
    public int grab;
    public float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.CYAN);
    }

    /** Only the free frame, the mode the app sets, is offered. */
    public void setCropMode(CropMode mode) {
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        frame.set(0, 0, bm.getWidth(), bm.getHeight());
        super.setImageBitmap(bm);
    }

    /**
     * Replaces the bitmap with a rotated copy and, through setImageBitmap, resets the frame to the
     * whole image, while the library rotates its display without replacing the bitmap.
     */
    public void rotateImage(RotateDegrees degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(DEGREES[degrees.ordinal()]);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        Rect r = new Rect();
        frame.round(r);
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    // View pixels per bitmap pixel, as the default FIT_CENTER scale draws it.
    public float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    /**
     * Draws only the frame's outline, while the library also dims the area outside the frame and
     * draws handles and guide lines.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        float s = scale(), x = (getWidth() - bitmap.getWidth() * s) / 2, y = (getHeight() - bitmap.getHeight() * s) / 2;
        canvas.drawRect(x + frame.left * s, y + frame.top * s, x + frame.right * s, y + frame.bottom * s, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) return false;
        float s = scale(), w = bitmap.getWidth(), h = bitmap.getHeight();
        float x = (e.getX() - (getWidth() - w * s) / 2) / s, y = (e.getY() - (getHeight() - h * s) / 2) / s;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            float slop = 24 * getResources().getDisplayMetrics().density / s;
            float l = Math.abs(x - frame.left), t = Math.abs(y - frame.top), r = Math.abs(x - frame.right), b = Math.abs(y - frame.bottom);
            grab = (l < slop && l <= r ? 1 : r < slop ? 4 : 0) | (t < slop && t <= b ? 2 : b < slop ? 8 : 0);
            if (x < frame.left - slop || x > frame.right + slop || y < frame.top - slop || y > frame.bottom + slop) grab = 0;
            else if (grab == 0) grab = 15;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = x - lastX, dy = y - lastY;
            if (grab == 15) {
                frame.offset(clamp(dx, -frame.left, w - frame.right), clamp(dy, -frame.top, h - frame.bottom));
            } else {
                if ((grab & 1) != 0) frame.left = clamp(frame.left + dx, 0, frame.right - MIN_SIZE);
                if ((grab & 2) != 0) frame.top = clamp(frame.top + dy, 0, frame.bottom - MIN_SIZE);
                if ((grab & 4) != 0) frame.right = clamp(frame.right + dx, frame.left + MIN_SIZE, w);
                if ((grab & 8) != 0) frame.bottom = clamp(frame.bottom + dy, frame.top + MIN_SIZE, h);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    public static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
