/*
 * EditText that shows the clear icon at its right end only while it holds text. The constructor
 * attaches the icon, then calls updateClearIcon at once so an empty starting field shows no icon.
 * It also hands this view to a touch listener and a text watcher.
 */
package com.bralevex.world.calligraphy.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bralevex.world.calligraphy.R;

import app.sticker.ClearTouchListener;
import app.sticker.ClearTextWatcher;

public class ClearableEditText extends AppCompatEditText
{
    @SuppressLint("UseCompatLoadingForDrawables")
    public Drawable clearIcon = getResources().getDrawable(R.drawable.ic_clear);

    public ClearableEditText(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
        updateClearIcon();

        setOnTouchListener(new ClearTouchListener(this));

        addTextChangedListener(new ClearTextWatcher(this));
    }

    public void updateClearIcon()
    {
        if (getText() != null)
        {
            Editable text = getText();
            // Both checks are true only for empty text. Removing every compound drawable hides the
            // icon until text appears.
            if ((text.toString().equals("") || text.toString().length() == 0))
                setCompoundDrawables(null, null, null, null);
            else
                setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
        } else
            setCompoundDrawables(null, null, null, null);
    }
}
