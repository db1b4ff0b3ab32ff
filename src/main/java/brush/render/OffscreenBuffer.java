/*
 * Holds a bitmap sized to the view and a canvas that draws into it, which layers stamp into and
 * then blit with paint. Both are created lazily by resize, so canvas is null and hasBitmap is
 * false until the first resize.
 */
package brush.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class OffscreenBuffer {public Bitmap bitmap; public Canvas canvas; public final View view;
    public final Paint paint = new Paint();
    public void resize() {
        boolean needsReallocation =
                (bitmap == null) ||
                (bitmap.getWidth() != view.getWidth()) ||
                        (bitmap.getHeight() != view.getHeight());

        if (!needsReallocation) {
            return;
        }

        // The canvas is detached before recycle so it never refers to a freed bitmap.
        if (bitmap != null) {
            canvas.setBitmap(null);
            canvas = null;
            bitmap.recycle();
            bitmap = null;
        }

        // Bitmap.createBitmap throws if the view's width or height is zero, so resize needs a
        // laid-out view.
        bitmap =
                Bitmap.createBitmap(
                        view.getWidth(),
                        view.getHeight(),
                        Bitmap.Config.ARGB_8888
                );

        canvas = new Canvas(bitmap);
    }
    public void clear() {
        // Full alpha is restored even when there is no bitmap yet.
        paint.setAlpha(255);

        if (hasBitmap()) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
    }
    public boolean hasBitmap() {
        return bitmap != null;
    }

    public OffscreenBuffer(View view) {
        this.view = view;
    }
}
