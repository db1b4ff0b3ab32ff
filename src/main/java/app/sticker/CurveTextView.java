package app.sticker;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Draws the text of a sticker's text container, straight or along an arc.
 */
public class CurveTextView extends View {
    public CurveTextView(Context context, RelativeLayout textContainer) {
        super(context);
    }

    public void setTextCurveRotateProg(int prog) {
    }
}
