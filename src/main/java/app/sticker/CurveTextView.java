/*
 * Redraws the first child of textContainer, which must be a TextView, under that view's alpha.
 * setTextCurveRotateProg stores the bend and invalidates; onDraw then draws either straight or
 * along a curve.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextPaint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Draws the text of a sticker's text container, straight or along an arc.
 */
public class CurveTextView extends View {
    public final RelativeLayout textContainer;
    public int curveProg;

    public CurveTextView(Context context, RelativeLayout textContainer) {
        super(context);
        this.textContainer = textContainer;
    }

    /** 0 is straight; the sign bends the arc up or down, 250 makes its height half the view's. */
    public void setTextCurveRotateProg(int prog) {
        curveProg = prog;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextView textView = (TextView) textContainer.getChildAt(0);
        // The layer applies the text view's alpha to everything drawn here in one pass;
        // restoreToCount composites it.
        int saved = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), (int) (textView.getAlpha() * 255));
        if (curveProg == 0) {
            canvas.translate(textView.getLeft(), textView.getTop());
            textView.draw(canvas);
        } else {
            float midY = getHeight() / 2f;
            // Example with height 200 and prog 250: midY is 100 and sagitta 100. The ends sit at y
            // 150 and the control point at y −50, so the curve's midpoint is at y 50, which is 100
            // above the ends.
            float sagitta = midY * curveProg / 250f;
            Path path = new Path();
            path.moveTo(0, midY + sagitta / 2);
            path.quadTo(getWidth() / 2f, midY - sagitta * 1.5f, getWidth(), midY + sagitta / 2);
            float length = new PathMeasure(path, false).getLength();
            TextPaint paint = new TextPaint(textView.getPaint());
            String text = textView.getText().toString().replace('\n', ' ');
            // The size shrinks so the line fits the curve but never grows past the TextView's own
            // size. For example, text 500 wide at size 40 on a path 400 long gets size 32.
            // Math.max guards against empty text.
            paint.setTextSize(Math.min(textView.getTextSize(), paint.getTextSize() * length / Math.max(1, paint.measureText(text))));
            canvas.drawTextOnPath(text, path, (length - paint.measureText(text)) / 2, paint.getTextSize() / 3, paint);
        }
        canvas.restoreToCount(saved);
    }
}
