/*
 * Click listener type for TextureAdapter that keeps a reference to the PenDrawActivity it was
 * built with.
 */
package app.draw;

import app.sticker2.TextureAdapter;

import com.bralevex.world.calligraphy.activity.PenDrawActivity;

public class TextureSelectHandler implements TextureAdapter.TextureClickListener {
    public final PenDrawActivity activity;

    public TextureSelectHandler(PenDrawActivity activity) {
        this.activity = activity;
    }
}
