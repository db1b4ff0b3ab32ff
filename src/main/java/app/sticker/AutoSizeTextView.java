package app.sticker;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The sticker's text, sized to fill its box.
 */
public class AutoSizeTextView extends AppCompatTextView {
    public AutoSizeTextView(Context context) {
        super(context);
    }

    public void setMinTextSize(float minTextSize) {
    }
}
