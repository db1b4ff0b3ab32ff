/*
 * Stamps one brush shape centred on a point, and the layers call it once per point. The four Paint
 * objects are static, so every instance shares them and each call rebuilds their shader or colour.
 * The mode flags are tested in the order stroke, fill, oval, erase, and the first true one wins;
 * with all false nothing is drawn. halfWidth and halfHeight are set by RenderController.onDown.
 */
package brush.render;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import surface.RenderSettings;

public class StrokeBrush {
    public final RenderSettings config;

    public Shader shader;
    public Bitmap bitmap;

    public String path;
    /**
     * textured and colored are boxed and drawBrush unboxes them, so textured must be non-null
     * before the first stamp, and colored must be too whenever textured is false.
     */
    public Boolean textured;
    public int color;
    public Boolean colored;
    public int halfWidth, halfHeight;

    public float shadowRadius = 1.0f;

    /**
     * The default of 2 doubles the extent computed in RenderController.onDown.
     */
    public int baseScale = 2;
    public int altScale = 2;

    public StrokeBrush(RenderSettings c)
    {
        strokeMode = false;
        fillMode = false;
        ovalMode = false;
        eraseMode = false;
        config = c;
    }

    public static Paint clearPaint = new Paint();
    public static Paint strokePaint = new Paint();
    public static Paint fillPaint = new Paint();
    public static Paint linePaint = new Paint();

    public boolean strokeMode;
    public boolean fillMode;
    public boolean ovalMode;
    public boolean eraseMode;

    /**
     * bounds is reused by every oval and erase stamp.
     */
    public final RectF bounds = new RectF();

    public void drawBrush(Canvas canvas, int x, int y)
    {
        // Texture beats colour, and each stamp builds a new repeating shader over bitmap, so
        // bitmap must already be loaded.
        if (textured)
        {
            strokePaint.reset();
            fillPaint.reset();
            linePaint.reset();

            shader= new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            strokePaint.setShader(shader);
            fillPaint.setShader(shader);
            linePaint.setShader(shader);
        }
        else if (colored)
        {
            strokePaint.reset();
            fillPaint.reset();
            linePaint.reset();

            strokePaint.setColor(color);
            fillPaint.setColor(color);
            linePaint.setColor(color);
        }

        // Draws the diagonal of the box: at x 100, y 50 with both halves 14, the line runs from
        // (86, 36) to (114, 64).
        if (strokeMode) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(5f);
            strokePaint.setAntiAlias(true);

            // The shadow uses the paint's own colour, giving a same-coloured halo of radius
            // shadowRadius.
            strokePaint.setShadowLayer(shadowRadius, 0, 0, strokePaint.getColor());

            canvas.drawLine(x - halfWidth, y - halfHeight,  x + halfWidth, y + halfHeight, strokePaint);
        } else if (fillMode) {
            // After reset, linePaint's stroke width is zero, which Android draws as a hairline.
            linePaint.setShadowLayer(shadowRadius, 0, 0, linePaint.getColor());
            canvas.drawLine(x - halfWidth, y - halfHeight,  x + halfWidth, y + halfHeight, linePaint);
        } else if (ovalMode) {
            bounds.set(x - halfWidth, y - halfHeight,
                    x + halfWidth, y + halfHeight);

            fillPaint.setShadowLayer(shadowRadius, 0, 0, fillPaint.getColor());

            canvas.drawOval(bounds, fillPaint);
        } else if (eraseMode) {
            // CLEAR mode zeroes every pixel under the oval whatever the alpha, cutting a
            // transparent hole in the buffer being stamped.
            clearPaint.setAlpha(0);
            clearPaint.setStrokeJoin(Paint.Join.ROUND);
            clearPaint.setStrokeCap(Paint.Cap.ROUND);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            clearPaint.setAntiAlias(true);

            bounds.set(x - halfWidth, y - halfHeight,
                    x + halfWidth, y + halfHeight);

            canvas.drawOval(bounds, clearPaint);
        }
    }
}
