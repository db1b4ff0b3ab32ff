/*
 * A frame around one image that the user can move, rotate and resize. Body drags go through a
 * StickerTouchListener, which reports back through the TouchCallback methods. The rotate and scale
 * handles have their own listeners; these change the frame's rotation or layout params and report
 * to the StickerListener. Each gesture stores its start values in fields on DOWN, and every move
 * is measured from those values, not from the previous move.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bralevex.world.calligraphy.R;

import app.sticker.touch.StickerTouchListener;

/**
 * An image layer (picked sticker or pen drawing) on the canvas. Children bottom to top: border,
 * the ImageView (index 1, read by the layers list), then the rotate, delete and scale handles.
 * The parent must be a RelativeLayout: scaling changes this view's RelativeLayout.LayoutParams.
 */
public class StickerFrame extends RelativeLayout implements StickerTouchListener.TouchCallback {
    /**
     * Mirrors the last enableTouch result.
     */
    public boolean touchEnabled = true;
    /**
     * May be null; every report checks it first.
     */
    public StickerView.StickerListener listener;
    /**
     * Upper bounds for the scale handle, set by the owner. While they are 0, no positive size
     * passes the check, so resizing does nothing.
     */
    public int maxWidth;
    public int maxHeight;
    /**
     * Set to 25dp in the constructor. It is the smallest size scaling allows, the side of each
     * handle, and twice the image's margin.
     */
    public int minSize;
    public boolean borderVisible = true;
    public ImageView borderView, imageView, rotateIcon, deleteIcon, scaleIcon;
    public GestureDetector gestureDetector;
    /**
     * Values stored on the scale handle's DOWN; each MOVE is measured from them.
     */
    public int startRawX, startRawY, startWidth, startHeight, startLeftMargin, startTopMargin;
    /**
     * Frame centre in screen pixels, fixed on the rotate handle's DOWN.
     */
    public float centerX, centerY;
    /**
     * Frame rotation minus finger angle at DOWN. Because of it the frame keeps its angle on the
     * first move instead of jumping to the finger's.
     */
    public double rotationOffset;

    /**
     * Bottom-right handle: width and height grow by twice the drag along the frame's rotated
     * axes, around the fixed centre, while they stay within (minSize, maxWidth/maxHeight).
     */
    public View.OnTouchListener scaleTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent event) {
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops ancestors, such as a scrolling parent, from taking over the rest of
                    // the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Raw screen coordinates are used because the handle moves with the frame;
                    // coordinates relative to it would shift under the finger.
                    startRawX = (int) event.getRawX();
                    startRawY = (int) event.getRawY();
                    startWidth = getWidth();
                    startHeight = getHeight();
                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    if (listener != null) {
                        listener.onScaleDown(StickerFrame.this);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    double angle = Math.toRadians(getRotation());
                    int dx = (int) event.getRawX() - startRawX;
                    int dy = (int) event.getRawY() - startRawY;
                    // The screen drag is turned onto the frame's own axes. At 0 degrees, dx 20 and
                    // dy 10 give width +40, height +20, left margin −20 and top margin −10, so the
                    // centre stays where it was.
                    int deltaWidth = (int) (dx * Math.cos(angle) + dy * Math.sin(angle));
                    int deltaHeight = (int) (dy * Math.cos(angle) - dx * Math.sin(angle));
                    int newWidth = startWidth + 2 * deltaWidth;
                    int newHeight = startHeight + 2 * deltaHeight;
                    // Each axis is checked on its own, so one can keep changing while the other
                    // sits at its limit. Both bounds are exclusive.
                    if (newWidth > minSize && newWidth < maxWidth) {
                        layoutParams.width = newWidth;
                        layoutParams.leftMargin = startLeftMargin - deltaWidth;
                    }
                    if (newHeight > minSize && newHeight < maxHeight) {
                        layoutParams.height = newHeight;
                        layoutParams.topMargin = startTopMargin - deltaHeight;
                    }
                    setLayoutParams(layoutParams);
                    if (listener != null) {
                        listener.onScaleMove(StickerFrame.this);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        listener.onScaleUp(StickerFrame.this);
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Bottom-left handle: turns the frame around its centre by the finger's change of angle.
     */
    public View.OnTouchListener rotateTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    int[] location = new int[2];
                    ((View) getParent()).getLocationOnScreen(location);
                    // The parent's screen position plus getX and getY gives the frame's screen
                    // corner. setRotation turns the frame about its pivot, which defaults to the
                    // centre, so this point stays fixed while rotating.
                    centerX = location[0] + getX() + getWidth() / 2f;
                    centerY = location[1] + getY() + getHeight() / 2f;
                    // Example: a frame at 30 degrees with the finger at 90 gives an offset of −60.
                    // When the finger moves to 120, the rotation becomes 60.
                    rotationOffset = getRotation() - fingerAngle(event);
                    if (listener != null) {
                        listener.onRotateDown(StickerFrame.this);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    setRotation((float) (fingerAngle(event) + rotationOffset));
                    if (listener != null) {
                        listener.onRotateMove(StickerFrame.this);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        listener.onRotateUp(StickerFrame.this);
                    }
                    break;
            }
            return true;
        }
    };

    public StickerFrame(Context context) {
        super(context);
        // Sizes are in dp times density. At density 2, minSize is 50px, inset is 6px and the frame
        // starts at 300 by 300.
        float density = getResources().getDisplayMetrics().density;
        minSize = (int) (25 * density);
        int inset = (int) (3 * density);
        int size = (int) (150 * density);
        setLayoutParams(new LayoutParams(size, size));

        borderView = new ImageView(context);
        borderView.setBackgroundResource(R.drawable.border_ts);
        addView(borderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageParams.setMargins(minSize / 2, minSize / 2, minSize / 2, minSize / 2);
        addView(imageView, imageParams);

        rotateIcon = addHandle(R.drawable.ic_sticker_rotate, ALIGN_PARENT_LEFT, ALIGN_PARENT_BOTTOM, inset);
        rotateIcon.setOnTouchListener(rotateTouchListener);
        deleteIcon = addHandle(R.drawable.ic_sticker_delete, ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP, inset);
        deleteIcon.setOnClickListener(new DeleteClickListener(this));
        scaleIcon = addHandle(R.drawable.ic_sticker_resize, ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM, inset);
        scaleIcon.setOnTouchListener(scaleTouchListener);

        // gestureDetector must exist before enableTouch runs, because enableTouch hands it to the
        // new body listener.
        gestureDetector = new GestureDetector(context, new StickerView.TapListener());
        touchEnabled = enableTouch(true);
    }

    /**
     * Adds a minSize-square image pinned to one corner by two parent-alignment rules, with the
     * inset on every side. Children added later draw above earlier ones.
     */
    public ImageView addHandle(int drawable, int horizontalRule, int verticalRule, int inset) {
        ImageView handle = new ImageView(getContext());
        handle.setImageResource(drawable);
        LayoutParams params = new LayoutParams(minSize, minSize);
        params.addRule(horizontalRule);
        params.addRule(verticalRule);
        params.setMargins(inset, inset, inset, inset);
        addView(handle, params);
        return handle;
    }

    /**
     * With false, only the body drag is removed. The handles keep their listeners.
     */
    public boolean enableTouch(boolean on) {
        // Each call with true installs a fresh StickerTouchListener whose callback is this frame,
        // so body touches come back through the notify methods. The constructor stores the
        // returned value in touchEnabled.
        if (on) {
            StickerTouchListener touchListener = new StickerTouchListener();
            touchListener.callback = this;
            touchListener.gestureDetector = gestureDetector;
            setOnTouchListener(touchListener);
            return true;
        }
        setOnTouchListener(null);
        return false;
    }

    /**
     * Screen y grows downward, so the angle grows clockwise, the same direction as setRotation.
     * atan2 returns −180 to 180; a jump across that seam changes the rotation by 360, which looks
     * the same.
     */
    public double fingerAngle(MotionEvent event) {
        return Math.toDegrees(Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX));
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Tints the opaque pixels of the image, for the white (tintable) stickers.
     */
    public void setColor(int color) {
        imageView.setColorFilter(color);
    }

    /**
     * GONE also stops the hidden handles from receiving touches.
     */
    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        int visibility = visible ? View.VISIBLE : View.GONE;
        borderView.setVisibility(visibility);
        rotateIcon.setVisibility(visibility);
        deleteIcon.setVisibility(visibility);
        scaleIcon.setVisibility(visibility);
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    /**
     * The notify methods pass body touches from StickerTouchListener on to listener, along with
     * the view it reports.
     */
    @Override
    public void notifyTouchDown(View view) {
        if (listener != null) {
            listener.onTouchDown(view);
        }
    }

    @Override
    public void notifyTouchClick(View view) {
        if (listener != null) {
            listener.onTouchClick(view);
        }
    }

    @Override
    public void notifyTouchUp(View view) {
        if (listener != null) {
            listener.onTouchUp(view);
        }
    }

    @Override
    public void notifyTouchMove(View view) {
        if (listener != null) {
            listener.onTouchMove(view);
        }
    }
}
