/*
 * Touch handler that empties a ClearableEditText when a lift lands on its right-hand clear icon.
 */
package app.sticker;

import android.view.MotionEvent;
import android.view.View;

import com.bralevex.world.calligraphy.View.ClearableEditText;

/**
 * Clears the field when the finger is lifted over its clear icon.
 */
public class ClearTouchListener implements View.OnTouchListener {
    public final ClearableEditText editText;

    public ClearTouchListener(ClearableEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The icon shows only while the field has text.
        if (event.getAction() == MotionEvent.ACTION_UP && editText.getCompoundDrawables()[2] != null
                && event.getX() >= editText.getWidth() - editText.getPaddingRight() - editText.clearIcon.getIntrinsicWidth()) {
            // Reached only for ACTION_UP inside the icon's column. Index 2 is the right compound
            // drawable; with width 600, right padding 20 and a 48-wide icon, x must be 532 or
            // more.
            editText.setText("");
            return true;
        }
        // Returning false leaves every other touch to the EditText's normal handling, such as
        // placing the cursor.
        return false;
    }
}
