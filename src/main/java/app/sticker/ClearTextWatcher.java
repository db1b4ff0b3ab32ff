/*
 * Keeps a ClearableEditText's clear icon in step with its content by calling updateClearIcon on
 * every change.
 */
package app.sticker;

import android.text.Editable;
import android.text.TextWatcher;

import com.bralevex.world.calligraphy.View.ClearableEditText;

/**
 * Shows or hides the clear icon as the text changes.
 */
public class ClearTextWatcher implements TextWatcher {
    public final ClearableEditText editText;

    public ClearTextWatcher(ClearableEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs once for each edit, including text set in code such as the clear touch's
        // setText(""), so the icon follows every path that changes the text.
        editText.updateClearIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
