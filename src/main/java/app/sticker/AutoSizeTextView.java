/*
 * Text view sized by uniform auto-size, set up through setMinTextSize.
 */
package app.sticker;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * The sticker's text, sized to fill its box.
 */
public class AutoSizeTextView extends AppCompatTextView {
    public AutoSizeTextView(Context context) {
        super(context);
    }

    /** Text shrinks from 400sp down to this size until it fits the box. */
    public void setMinTextSize(float minTextSize) {
        // The float is cut to an int and raised to at least 1, since auto-size rejects a minimum
        // of 0; for example 0.5 becomes 1 and 12.7 becomes 12. Sizes step by 1sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, Math.max(1, (int) minTextSize), 400, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
