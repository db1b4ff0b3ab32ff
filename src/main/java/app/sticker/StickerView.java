/*
 * Builds a text sticker as a RelativeLayout that stacks a background image, a hidden plain text
 * view, a curved text view, a border and four corner handles. Touches on the bottom-right handle
 * resize the sticker about its center by changing layout width, height and margins. Touches on the
 * bottom-left handle rotate it about its on-screen center. Touches on the body go to a
 * StickerTouchListener, which reports back through the TouchCallback methods, and each gesture
 * phase is also passed to an optional StickerListener. Style state lives in public fields that
 * getTextInfo copies out and applyTextInfo writes back, calling the setters again so the child
 * views match the fields.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.calli.util.Utils;
import app.sticker.touch.StickerTouchListener;
import model.TextInfo;

import com.bralevex.world.calligraphy.CalliApp;
import com.bralevex.world.calligraphy.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implements TouchCallback so the body's touch listener can report down, click, move and up back
 * to this view, which passes them on to the listener.
 */
public class StickerView extends RelativeLayout implements StickerTouchListener.TouchCallback {
    /**
     * Side of each corner handle in pixels (25dp) and the exclusive lower bound on width and
     * height while resizing.
     */
    public int minSize;
    /**
     * Three-dp inset used as the margin around handles and text views and as the horizontal
     * padding of the text.
     */
    public int insetPx;
    public int textColor;
    public AutoSizeTextView textView;
    /**
     * Saved size in pixels. It is copied from the layout params when a resize ends, or on every
     * move while an image background is set. getTextInfo and setBgDrawableRounded read it instead
     * of the live view size.
     */
    public int height;
    public int topMargin;
    public int startWidth;
    public int width;
    public int maxWidth;
    /**
     * Screen position of the finger when a resize starts; each move measures its drag from here.
     */
    public int startRawY;
    /**
     * Exclusive upper bounds for resizing. They are not assigned in this class, so the owner must
     * set them; while they hold the default 0, no drag passes the size checks.
     */
    public int maxHeight;
    public int startRawX;
    /**
     * Degrees of the finger around the sticker's center during the latest rotate move.
     */
    public double currentAngle = 0.0;
    public ImageView scaleIcon;
    /**
     * Background opacity on a 0–255 scale, mapped to 0..1 view alpha by setBgAlpha.
     */
    public int bgAlpha = 255;
    public int bgColor = 0;
    /**
     * "0" means there is no image background. setBgColor writes it, and the resize and restore
     * paths check for it before loading the asset at this path.
     */
    public String bgDrawablePath = "0";
    public ImageView borderView;
    /**
     * Set together with bgDrawablePath but not cleared by setBgColor, so it keeps the latest image
     * after a switch to a plain color.
     */
    public String lastBgDrawablePath = "0";
    public float centerX = 0.0f;
    public ImageView deleteIcon;
    /**
     * Left and top margins as "left,top" text, refreshed when a resize ends and parsed back in
     * applyTextInfo.
     */
    public String marginPosition = "0,0";
    public String fontName = "";
    public float centerY = 0.0f;
    /**
     * Difference between the sticker's rotation and the finger angle when a rotate starts, so the
     * first move does not make the sticker jump.
     */
    public double rotationOffset = 0;
    public Animation zoomOutAnimation;
    public Animation zoomInAnimation;
    public boolean borderVisible = false;
    public boolean touchEnabled = true;
    public double startTouchAngle = 0;
    public int startHeight;
    public double startRotation = 0;
    public int curveRotateProg = 0;
    public ImageView rotateIcon;
    public int startLeftMargin;
    public int startTopMargin;
    public int textShadowColor = 0;
    public int textShadowProg = 0;
    /**
     * Text opacity on a 0–100 scale, unlike bgAlpha's 0–255.
     */
    public int textAlpha = 100;
    public String text = "";
    public ImageView backgroundView;
    public ImageView editIcon;
    public RelativeLayout textContainer;
    public CurveTextView curveTextView;
    /**
     * "L" and "R" choose left or right alignment; any other value centers the text.
     */
    public String textGravity = "C";
    public int xRotateProg = 0;
    public int yRotateProg = 0;
    public int zRotateProg = 0;
    public Shader textShader;
    public String textureName;

    public int leftMargin = 0;
    public StickerListener listener = null;
    public GestureDetector gestureDetector;
    public Context context;


    /**
     * Resizes the sticker from the bottom-right handle, growing or shrinking it equally on both
     * sides of its center along its own rotated axes.
     */
    public View.OnTouchListener scaleTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint({"NewApi", "ClickableViewAccessibility"})
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The handle's parent is this sticker. Requesting no interception on it passes up the
            // ancestor chain, so containers above do not take over the drag.
            ViewParent parent = ((StickerView) view.getParent());
            int rawX = (int) motionEvent.getRawX();
            int rawY = (int) motionEvent.getRawY();
            LayoutParams layoutParams = (LayoutParams) StickerView.this.getLayoutParams();
            // getAction() is not masked, so a second pointer's events match no case.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (listener != null) {
                        listener.onScaleDown(StickerView.this);
                    }
                    invalidate();
                    // Capture the start state. Every move is computed from these values, not from
                    // the previous move, so rounding errors do not add up.
                    StickerView.this.startRawX = rawX;
                    StickerView.this.startRawY = rawY;
                    StickerView.this.startWidth = StickerView.this.getWidth();
                    StickerView.this.startHeight = StickerView.this.getHeight();
                    int[] location = new int[2];
                    StickerView.this.getLocationOnScreen(location);
                    StickerView.this.startLeftMargin = layoutParams.leftMargin;
                    StickerView.this.startTopMargin = layoutParams.topMargin;
                    break;
                case MotionEvent.ACTION_UP:
                    // Persist the final size and margins into the fields that getTextInfo reads.
                    width = getLayoutParams().width;
                    height = getLayoutParams().height;
                    leftMargin = ((LayoutParams) getLayoutParams()).leftMargin;
                    topMargin = ((LayoutParams) getLayoutParams()).topMargin;
                    marginPosition = leftMargin + "," + topMargin;
                    if (listener != null) {
                        listener.onScaleUp(StickerView.this);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (listener != null) {
                        listener.onScaleMove(StickerView.this);
                    }
                    // Direction of the drag in degrees, moved into 0..360. For example, a drag
                    // straight up gives atan2(-y, 0) = -90, which becomes 270.
                    float angle = (float) Math.toDegrees(Math.atan2((double) (rawY - StickerView.this.startRawY), (double) (rawX - StickerView.this.startRawX)));
                    if (angle < 0.0f) {
                        angle += 360.0f;
                    }
                    // project the drag onto the view's rotated axes
                    float rotation = StickerView.this.getRotation();
                    // Splits the drag length into parts along and across the sticker's width. With
                    // rotation 0, dragging 30px right gives an angle of 0, so deltaWidth is 30 and
                    // deltaHeight is 0. At rotation 90 the same drag gives cos(-90°)·30, truncated
                    // to 0, and sin(-90°)·30 = -30, so the height changes instead.
                    int deltaWidth = (int) ((Math.cos(Math.toRadians((double) (angle - rotation))) * Math.sqrt(((double) ((rawX - StickerView.this.startRawX) * (rawX - StickerView.this.startRawX))) + ((double) ((rawY - StickerView.this.startRawY) * (rawY - StickerView.this.startRawY))))));
                    double distance = Math.sqrt((double) (((rawX - StickerView.this.startRawX) * (rawX - StickerView.this.startRawX)) + ((rawY - StickerView.this.startRawY) * (rawY - StickerView.this.startRawY))));
                    int deltaHeight = (int) (Math.sin(Math.toRadians((double) (angle - rotation)))
                            * distance);
                    // Each side moves by the delta, so the size changes by twice it. A startWidth
                    // of 200 with deltaWidth 30 gives 260, and leftMargin drops by 30, which keeps
                    // the center in place.
                    int newWidth = StickerView.this.startWidth + (deltaWidth * 2);
                    int newHeight = StickerView.this.startHeight + (deltaHeight * 2);
                    // Width and height are checked on their own. A size that fails the check
                    // leaves that dimension and its margin as they were on the previous move,
                    // while the other one can still change.
                    if (newWidth > StickerView.this.minSize && newWidth < StickerView.this.maxWidth) {
                        layoutParams.width = newWidth;
                        layoutParams.leftMargin = StickerView.this.startLeftMargin - deltaWidth;
                    }
                    if (newHeight > StickerView.this.minSize && newHeight < StickerView.this.maxHeight) {
                        layoutParams.height = newHeight;
                        layoutParams.topMargin = StickerView.this.startTopMargin - deltaHeight;
                    }
                    StickerView.this.setLayoutParams(layoutParams);
                    // An image background is baked into a bitmap of the saved size, so width and
                    // height are refreshed and the asset is drawn again on every move to match the
                    // new size.
                    if (!bgDrawablePath.equals("0")) {
                        width = getLayoutParams().width;
                        height = getLayoutParams().height;
                        setBgDrawable(bgDrawablePath);
                        Drawable drawable = null;
                        try (InputStream input = CalliApp.getAppContext().getAssets().open(bgDrawablePath)) {
                            drawable = Drawable.createFromStream(input, null);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setBgDrawableRounded(drawable);
                        // In this branch the asset is reloaded from disk on every move event.
                        break;
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Creates every child at a 200dp square and adds them in z-order. The background is at the
     * bottom, then the plain text container and the curved text, then the border, then the handles
     * on top, so the handles get touches before the body.
     */
    public StickerView(Context viewContext) {
        super(viewContext);
        Paint paint = new Paint();
        paint.setColor(0);
        // Default text color is the app's black color resource; ContextCompat is used from API 23,
        // and the older Resources call before that.
        textColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.getColor(CalliApp.getAppContext(), R.color.black) : CalliApp.getAppContext().getResources().getColor(R.color.black);
        context = viewContext;
        scaleIcon = new ImageView(context);
        borderView = new ImageView(context);
        backgroundView = new ImageView(context);
        deleteIcon = new ImageView(context);
        editIcon = new ImageView(context);
        rotateIcon = new ImageView(context);
        textView = new AutoSizeTextView(context);
        textContainer = new RelativeLayout(context);
        curveTextView = new CurveTextView(context, textContainer);
        // These sizes follow the system display density with truncation; 25dp at density 2.75 is
        // 68.75, which becomes 68px.
        insetPx = dpToPx(context, 3);
        minSize = dpToPx(context, 25);
        width = dpToPx(context, 200);
        height = dpToPx(context, 200);
        scaleIcon.setImageResource(R.drawable.ic_sticker_resize);
        editIcon.setImageResource(R.drawable.ic_text_edit);
        backgroundView.setImageResource(0);
        rotateIcon.setImageResource(R.drawable.ic_sticker_rotate);
        deleteIcon.setImageResource(R.drawable.ic_sticker_delete);
        LayoutParams layoutParams = new LayoutParams(width, height);
        LayoutParams backgroundParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The scale handle goes bottom-right, delete top-right, rotate bottom-left and edit top-left.
        LayoutParams scaleIconParams = new LayoutParams(minSize, minSize);
        scaleIconParams.addRule(ALIGN_PARENT_BOTTOM);
        scaleIconParams.addRule(ALIGN_PARENT_RIGHT);
        scaleIconParams.setMargins(insetPx, insetPx, insetPx, insetPx);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textParams.setMargins(insetPx, insetPx, insetPx, insetPx);
        textParams.addRule(END_OF);

        LayoutParams textContainerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textContainerParams.setMargins(insetPx, insetPx, insetPx, insetPx);
        textContainerParams.addRule(END_OF);

        LayoutParams curveTextParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        curveTextParams.setMargins(insetPx, insetPx, insetPx, insetPx);
        curveTextParams.addRule(END_OF);

        LayoutParams deleteIconParams = new LayoutParams(minSize, minSize);
        deleteIconParams.addRule(ALIGN_PARENT_TOP);
        deleteIconParams.addRule(ALIGN_PARENT_RIGHT);
        deleteIconParams.setMargins(insetPx, insetPx, insetPx, insetPx);
        LayoutParams borderParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.border_ts);
        LayoutParams rotateIconParams = new LayoutParams(minSize, minSize);
        rotateIconParams.addRule(ALIGN_PARENT_BOTTOM);
        rotateIconParams.addRule(ALIGN_PARENT_LEFT);
        rotateIconParams.setMargins(insetPx, insetPx, insetPx, insetPx);
        LayoutParams editIconParams = new LayoutParams(minSize, minSize);
        editIconParams.addRule(ALIGN_PARENT_TOP);
        editIconParams.addRule(ALIGN_PARENT_LEFT);
        editIconParams.setMargins(insetPx, insetPx, insetPx, insetPx);
        backgroundView.setLayoutParams(backgroundParams);
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(backgroundView);
        textView.setText(text);
        textView.setTextColor(textColor);
        // Large starting size with a minimum of 5 for the auto-sizing text view.
        textView.setTextSize(400.0f);
        textView.setLayoutParams(textParams);
        textView.setPadding(insetPx, 0, insetPx, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setMinTextSize(5.0f);
        textView.setSingleLine(false);
        textContainer.setLayoutParams(textContainerParams);
        textContainer.addView(textView);
        addView(textContainer);
        curveTextView.setLayoutParams(curveTextParams);
        addView(curveTextView);
        // The plain text view stays laid out but invisible, so only the curved text view shows
        // text.
        textContainer.setVisibility(View.INVISIBLE);
        addView(borderView);
        borderView.setLayoutParams(borderParams);
        borderView.setTag("border_iv");
        addView(editIcon);
        editIcon.setLayoutParams(editIconParams);
        editIcon.setOnClickListener(new EditClickListener(this));
        addView(rotateIcon);
        rotateIcon.setLayoutParams(rotateIconParams);
        rotateIcon.setOnTouchListener(rotateTouchListener);
        addView(deleteIcon);
        deleteIcon.setLayoutParams(deleteIconParams);
        deleteIcon.setOnClickListener(new DeleteClickListener(this));
        addView(scaleIcon);
        scaleIcon.setLayoutParams(scaleIconParams);
        scaleIcon.setTag("scale_iv");
        scaleIcon.setOnTouchListener(scaleTouchListener);
        getRotation();
        zoomOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.textlib_scale_zoom_out);
        zoomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.textlib_scale_zoom_in);
        gestureDetector = new GestureDetector(context, new TapListener());
        // enableTouch returns its argument, so touchEnabled records whether the body listener is
        // attached.
        touchEnabled = enableTouch(true);
        invalidate();
    }

    /**
     * Rotates the sticker from the bottom-left handle. The finger's angle around the sticker's
     * center sets the rotation, shifted by the offset captured at touch down.
     */
    public View.OnTouchListener rotateTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            ViewParent parent = ((StickerView) view.getParent());
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (listener != null) {
                        listener.onRotateDown(StickerView.this);
                    }
                    Rect rect = new Rect();
                    ((View) view.getParent()).getGlobalVisibleRect(rect);
                    // Center of the sticker's visible rectangle, used as the pivot for the angle
                    // math; it is captured once per gesture.
                    centerX = rect.exactCenterX();
                    centerY = rect.exactCenterY();

                    startRotation = ((View) view.getParent()).getRotation();
                    // atan2 of center minus finger, turned from radians into degrees by 180/π.
                    startTouchAngle = 180.0d * Math.atan2((double) (centerY - motionEvent.getRawY()), (double) (centerX - motionEvent.getRawX())) / 3.141592653589793d;
                    // If the sticker is at 30° and the finger starts at 135°, the offset is -105.
                    // A later finger angle of 145° then gives a rotation of 40°, so the turn
                    // follows the finger's change, not its absolute angle.
                    rotationOffset = startRotation - startTouchAngle;
                    break;
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        listener.onRotateUp(StickerView.this);
                        break;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (listener != null) {
                        listener.onRotateMove(StickerView.this);
                    }
                    currentAngle = 180.0d * Math.atan2((double) (centerY - motionEvent.getRawY()), (double) (centerX - motionEvent.getRawX())) / 3.141592653589793d;
                    ((View) view.getParent()).setRotation((float) (currentAngle + rotationOffset));
                    ((View) view.getParent()).invalidate();
                    ((View) view.getParent()).requestLayout();
                    break;
            }
            return true;
        }
    };

    /**
     * Installs a new StickerTouchListener that shares this view's gesture detector and reports to
     * this view, or removes the touch listener when disabled.
     */
    public boolean enableTouch(boolean enabled) {
        if (enabled) {
            StickerTouchListener touchListener = new StickerTouchListener();
            touchListener.callback = this;
            touchListener.gestureDetector = gestureDetector;
            StickerView.this.setOnTouchListener(touchListener);
            return true;
        }
        StickerView.this.setOnTouchListener(null);
        return false;
    }


    /**
     * Snapshot of the sticker's state. x, y and rotation come from the live view, and size comes
     * from the saved width and height fields, which update when a resize ends.
     */
    public TextInfo getTextInfo() {
        TextInfo textInfo = new TextInfo();
        textInfo.x = this.getX();
        textInfo.y = this.getY();
        textInfo.width = this.width;
        textInfo.height = this.height;
        textInfo.text = this.text;
        textInfo.fontName = this.fontName;
        textInfo.textColor = this.textColor;
        textInfo.textAlpha = this.textAlpha;
        textInfo.textShadowColor = this.textShadowColor;
        textInfo.textShadowProg = this.textShadowProg;
        textInfo.bgColor = this.bgColor;
        textInfo.bgDrawable = this.bgDrawablePath;
        textInfo.lastBgDrawable = this.lastBgDrawablePath;
        textInfo.textShader = this.textShader;
        textInfo.textureName = this.textureName;
        textInfo.bgAlpha = this.bgAlpha;
        textInfo.rotation = this.getRotation();
        textInfo.xRotateProg = this.xRotateProg;
        textInfo.yRotateProg = this.yRotateProg;
        textInfo.zRotateProg = this.zRotateProg;
        textInfo.curveRotateProg = this.curveRotateProg;
        textInfo.marginPosition = this.marginPosition;
        textInfo.textGravity = this.textGravity;
        return textInfo;
    }

    /**
     * Restores state from a TextInfo. The fields are assigned first, then each setter runs so the
     * child views match. noAnimation skips the zoom-out animation on the background and curved
     * text.
     */
    public void applyTextInfo(TextInfo textInfo, boolean noAnimation) {
        this.width = textInfo.width;
        this.height = textInfo.height;
        this.text = textInfo.text;
        this.fontName = textInfo.fontName;
        this.textColor = textInfo.textColor;
        this.textAlpha = textInfo.textAlpha;
        this.textShadowColor = textInfo.textShadowColor;
        this.textShadowProg = textInfo.textShadowProg;
        this.bgColor = textInfo.bgColor;
        this.bgDrawablePath = textInfo.bgDrawable;
        this.lastBgDrawablePath = textInfo.lastBgDrawable;
        this.textShader = textInfo.textShader;
        this.textureName = textInfo.textureName;
        this.bgAlpha = textInfo.bgAlpha;
        this.marginPosition = textInfo.marginPosition;
        this.textGravity = textInfo.textGravity;
        this.xRotateProg = textInfo.xRotateProg;
        this.yRotateProg = textInfo.yRotateProg;
        this.zRotateProg = textInfo.zRotateProg;
        this.curveRotateProg = textInfo.curveRotateProg;
        // A color background and an image background exclude each other. bgColor 0 means no color,
        // and the path "0" means no image.
        if (this.bgColor != 0) {
            setBgColor(bgColor);
        } else {
            backgroundView.setBackgroundColor(0);
        }
        if (!bgDrawablePath.equals("0")) {
            setBgDrawable(bgDrawablePath);
            Drawable drawable = null;
            try (InputStream input = CalliApp.getAppContext().getAssets().open(bgDrawablePath)) {
                drawable = Drawable.createFromStream(input, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            setBgDrawableRounded(drawable);
        } else {
            backgroundView.setImageBitmap(null);
        }
        // A non-empty texture name reloads that asset as a repeating bitmap shader for the text
        // paint.
        if (textureName != null && !textureName.isEmpty()) {
            Log.i("texturetext", textureName);
            Bitmap textureBitmap = Utils.loadAssetBitmap(CalliApp.getAppContext(), textureName);
            setTextShader(new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT), textureName);
        }
        setBgAlpha(this.bgAlpha);
        this.textView.setText(text);
        if (!noAnimation) {
            backgroundView.startAnimation(zoomOutAnimation);
            curveTextView.startAnimation(zoomOutAnimation);
        }
        setTextFont(fontName);
        setTextColor(textColor);
        setTextAlpha(textAlpha);
        setTextShadowColor(textShadowColor);
        setTextShadowProg(textShadowProg);
        // A curve progress of 250 is passed to the curved view as 0. The X and Y angles are 45
        // minus the stored progress, so a progress of 45 gives 0°.
        if (curveRotateProg == 250) {
            setCurveRotation(45 - xRotateProg, 45 - yRotateProg, 0);
        } else {
            setCurveRotation(45 - xRotateProg, 45 - yRotateProg, curveRotateProg);
        }
        setRotation(textInfo.rotation);
        setTextGravity(textGravity);

        // With marginPosition "40,60" and a saved x of 100, the margins are set to 40 and 60 and
        // setX receives 60. The saved position is moved back by the margin amounts. An empty
        // string skips parsing; text that is not two comma-separated integers makes parseInt or
        // the array access throw.
        if (!marginPosition.equals("")) {
            String[] parts = marginPosition.split(",");
            int left = Integer.parseInt(parts[0]);
            int top = Integer.parseInt(parts[1]);
            ((LayoutParams) getLayoutParams()).leftMargin = left;
            ((LayoutParams) getLayoutParams()).topMargin = top;
            getLayoutParams().width = this.width;
            getLayoutParams().height = this.height;
            setX(textInfo.x + ((float) (left * -1)));
            setY(textInfo.y + ((float) (top * -1)));
            return;
        }
        getLayoutParams().width = this.width;
        getLayoutParams().height = this.height;
        setX(textInfo.x);
        setY(textInfo.y);
    }

    /**
     * Draws the drawable's bitmap tiled over a bitmap of the saved width and height, then masks it
     * to a rounded rectangle of radius 10. It clears bgColor and the view background so only this
     * image shows. The drawable must be a BitmapDrawable for the cast to succeed.
     */
    public void setBgDrawableRounded(Drawable drawable) {
        bgColor = 0;
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        backgroundView.setBackground(null);
        Rect rect = new Rect(0, 0, width, height);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Bitmap tiled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tiled);
        canvas.drawRect(rect, paint);
        // The second pass paints the rounded rectangle, then draws the tiled bitmap with SRC_IN,
        // which keeps tile pixels only where the rectangle was painted, so the corners end up
        // transparent.
        Bitmap rounded = Bitmap.createBitmap(tiled.getWidth(), tiled.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas roundedCanvas = new Canvas(rounded);
        Paint maskPaint = new Paint();
        Rect bounds = new Rect(0, 0, tiled.getWidth(), tiled.getHeight());
        RectF rectF = new RectF(bounds);
        int radius = 10;
        maskPaint.setAntiAlias(true);
        roundedCanvas.drawARGB(0, 0, 0, 0);
        maskPaint.setColor(-12434878);
        roundedCanvas.drawRoundRect(rectF, (float) radius, (float) radius, maskPaint);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        roundedCanvas.drawBitmap(tiled, bounds, bounds, maskPaint);
        backgroundView.setImageBitmap(rounded);
    }

    @Override
    public void notifyTouchDown(View view) {
        // With no listener set, touch events from the body are dropped.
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

    /**
     * Sets the curved text's 3D tilt and curve amount, makes the sticker and curved view visible,
     * and requests layout and redraw on both the container and the curved view. postInvalidate
     * lets the redraw be requested from any thread.
     */
    @SuppressLint("WrongConstant")
    public void setCurveRotation(int rotationX, int rotationY, int curveProg) {
        this.curveTextView.setRotationX((float) rotationX);
        this.curveTextView.setRotationY((float) rotationY);
        this.curveTextView.setTextCurveRotateProg(curveProg);
        this.setVisibility(View.VISIBLE);
        this.curveTextView.setVisibility(View.VISIBLE);
        this.textContainer.requestLayout();
        this.textContainer.postInvalidate();
        this.curveTextView.requestLayout();
        this.curveTextView.postInvalidate();
        this.curveTextView.invalidate();
        this.requestLayout();
        this.postInvalidate();
    }

    /**
     * Uses the system display metrics rather than the given context's metrics; the fraction is
     * truncated.
     */
    public int dpToPx(Context context, int dp) {
        context.getResources();
        return (int) (((float) dp) * Resources.getSystem().getDisplayMetrics().density);
    }

    public int getBgAlpha() {
        return bgAlpha;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getBgDrawable() {
        return bgDrawablePath;
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    public int getCurveRotateProg() {
        return curveRotateProg;
    }

    public String getFontName() {
        return fontName;
    }

    /**
     * Reads the text currently shown, which can differ from the text field if the view was changed
     * directly.
     */
    public String getText() {
        return textView.getText().toString();
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTextGravity() {
        return textGravity;
    }

    public int getTextShadowColor() {
        return textShadowColor;
    }

    public int getTextShadowProg() {
        return textShadowProg;
    }

    public int getXRotateProg() {
        return xRotateProg;
    }

    public int getYRotateProg() {
        return yRotateProg;
    }

    public int getZRotateProg() {
        return zRotateProg;
    }

    /**
     * Stores the shader and its asset name so getTextInfo can save them, and applies the shader to
     * the plain text paint.
     */
    public void setTextShader(Shader shader, String name) {
        textureName = name;
        this.textShader = shader;
        // A software layer, set before the shader goes on the text paint.
        this.textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.textView.getPaint().setShader(shader);
    }

    /**
     * Resetting textureName to empty stops applyTextInfo from loading a texture again.
     */
    public void clearTextShader() {
        textureName = "";
        textView.getPaint().setShader(null);
        textShader = null;
        textView.invalidate();
        curveTextView.invalidate();
    }

    /**
     * Saves the slider progress values for getTextInfo, while the separate angle arguments drive
     * the actual rotation.
     */
    public void setRotationProgress(int rotationX, int rotationY, int rotationZ, int xProg, int yProg, int zProg, int curveProg) {
        xRotateProg = xProg;
        yRotateProg = yProg;
        zRotateProg = zProg;
        curveRotateProg = curveProg;
        setCurveRotation(rotationX, rotationY, curveProg);
    }

    public void setBgAlpha(int alpha) {
        // For example, an alpha of 128 becomes about 0.502 opacity.
        backgroundView.setAlpha(((float) alpha) / 255.0f);
        bgAlpha = alpha;
    }

    public void setBgColor(int color) {
        // Choosing a color drops any image background by writing the "0" marker and clearing the
        // bitmap, but leaves lastBgDrawablePath as it was.
        bgDrawablePath = "0";
        bgColor = color;
        backgroundView.setImageBitmap(null);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(10.0f);
        // A rounded shape with a 1px stroke in the same color as the fill.
        gradientDrawable.setStroke(1, color);
        backgroundView.setBackground(gradientDrawable);
    }

    /**
     * Only records the path and clears the color; the bitmap is drawn by a separate call to
     * setBgDrawableRounded.
     */
    public void setBgDrawable(String path) {
        bgDrawablePath = path;
        bgColor = 0;
        lastBgDrawablePath = path;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        // Hiding always runs. Showing runs only when the border is not already visible, so the
        // border resource is not set again on every call.
        if (!visible) {
            borderView.setVisibility(View.GONE);
            scaleIcon.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.GONE);
            editIcon.setVisibility(View.GONE);
            rotateIcon.setVisibility(View.GONE);
            setBackgroundResource(0);
        } else if (borderView.getVisibility() != View.VISIBLE) {
            borderView.setVisibility(View.VISIBLE);
            scaleIcon.setVisibility(View.VISIBLE);
            deleteIcon.setVisibility(View.VISIBLE);
            rotateIcon.setVisibility(View.VISIBLE);
            editIcon.setVisibility(View.VISIBLE);
            setBackgroundResource(R.drawable.border_ts);
            curveTextView.invalidate();
        }
    }

    public void setTextAlpha(int alpha) {
        // For example, an alpha of 50 becomes 0.5 opacity.
        textView.setAlpha(((float) alpha) / 100.0f);
        textAlpha = alpha;
        curveTextView.invalidate();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
        textColor = color;
        curveTextView.invalidate();
    }

    public void setTextCurveRotateProg(int prog) {
        curveRotateProg = prog;
        curveTextView.setTextCurveRotateProg(prog);
        curveTextView.invalidate();
    }

    public void setTextFont(String font) {
        try {
            // createFromAsset throws for a missing asset. fontName is then left unchanged because
            // the assignment comes after it.
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
            fontName = font;
            curveTextView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTextGravity(String gravityName) {
        int gravity;
        textGravity = gravityName;
        // All branches also center vertically; null and unknown names fall back to centered text.
        if (gravityName == null) {
            gravity = Gravity.CENTER;
        } else if (gravityName.equals("L")) {
            gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        } else {
            gravity = gravityName.equals("R") ? Gravity.CENTER_VERTICAL | Gravity.RIGHT : Gravity.CENTER;
        }
        textView.setGravity(gravity);
        curveTextView.invalidate();
    }

    public void setTextShadowColor(int color) {
        textShadowColor = color;
        // Each shadow setter uses the other's stored value, so calling them in either order gives
        // the same final shadow. The stored progress is used as the blur radius with no offset.
        textView.setShadowLayer((float) textShadowProg, 0.0f, 0.0f, color);
        curveTextView.invalidate();
    }

    public void setTextShadowProg(int prog) {
        textShadowProg = prog;
        textView.setShadowLayer((float) prog, 0.0f, 0.0f, textShadowColor);
        curveTextView.invalidate();
    }

    /**
     * Gesture callbacks for the body's detector. onDown and confirmed single taps return true, and
     * both double-tap callbacks return false.
     */
    public static class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            // Move and up events are logged; every branch returns false.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                Log.d("CLICK", "double tap event ACTION_MOVE");
                return false;
            } else if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                return false;
            } else {
                Log.d("CLICK", "double tap event ACTION_UP");
                return false;
            }
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            Log.e("onDown", motionEvent.getAction() + "");
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            Log.d("CLICK", "single taped");
            return true;
        }
    }
    /**
     * Callbacks for each phase of rotate, resize and body-touch gestures. Rotate and resize
     * callbacks get this sticker, and body-touch callbacks get the view the touch listener
     * reports.
     */
    public interface StickerListener {
        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);

        void onScaleDown(View view);

        void onScaleMove(View view);

        void onScaleUp(View view);

        void onTouchClick(View view);

        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);
    }

}
