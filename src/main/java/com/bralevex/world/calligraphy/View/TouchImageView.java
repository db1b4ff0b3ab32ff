/*
 * Drives the image through one Matrix: a new drawable or a size change refits it, a pinch scales
 * it about the focus point, and a drag translates it. Each change is followed by keepInView. zoom
 * holds the scale relative to the fitted image, and lastX and lastY hold the previous finger
 * centre. The outside listener is stored rather than installed, so onTouchEvent does its own work
 * first and then passes each event on.
 */
package com.bralevex.world.calligraphy.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its image fitted to the view; a pinch zooms (1x to 4x) and a drag pans the zoomed image,
 * both through the image matrix. An outside OnTouchListener sees every event too.
 */
public class TouchImageView extends AppCompatImageView {
    public final Matrix matrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public OnTouchListener outsideListener;
    public float zoom = 1f, lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so zoom stays within 1 to 4. At zoom 3, a gesture factor
                // of 2 gives min(4, 6) / 3, about 1.33, which leaves zoom at 4.
                float factor = Math.max(1f, Math.min(4f, zoom * detector.getScaleFactor())) / zoom;
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInView();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    public void fitImage() {
        Drawable d = getDrawable();
        // With no drawable, or before layout while the width is 0, there is nothing to fit;
        // onSizeChanged calls this again later.
        if (d == null || getWidth() == 0) return;
        zoom = 1f;
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                        getHeight() - getPaddingTop() - getPaddingBottom()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    /** Centres a side smaller than the view, else keeps the view covered on that side. */
    public void keepInView() {
        // The drawable is used unchecked; both callers reach this point only while one is set.
        Drawable d = getDrawable();
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: the view is 300 wide and the mapped image spans 20 to 520. The image covers the
        // view, so dx = min(0, -20) + max(0, 300 - 520) = -20, which pulls the left edge back to
        // 0.
        float dx = r.width() <= w ? (w - r.width()) / 2 - r.left : Math.min(0, -r.left) + Math.max(0, w - r.right);
        float dy = r.height() <= h ? (h - r.height()) / 2 - r.top : Math.min(0, -r.top) + Math.max(0, h - r.bottom);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        outsideListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float x = 0, y = 0;
        int n = 0;
        // the drag follows the centre of the fingers that stay down
        for (int i = 0; i < event.getPointerCount(); i++) {
            // On ACTION_POINTER_UP the lifting finger is left out, so the centre does not jump
            // when one of two fingers lifts.
            if (action == MotionEvent.ACTION_POINTER_UP && i == event.getActionIndex()) continue;
            x += event.getX(i);
            y += event.getY(i);
            n++;
        }
        x /= n;
        y /= n;
        if (getDrawable() != null) {
            scaleDetector.onTouchEvent(event);
            if (action == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && zoom > 1f) {
                matrix.postTranslate(x - lastX, y - lastY);
                keepInView();
            }
        }
        // These are updated on every event, including the first touch, so the first move measures
        // from where the fingers landed.
        lastX = x;
        lastY = y;
        if (outsideListener != null) outsideListener.onTouch(this, event);
        // Always returns true, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
