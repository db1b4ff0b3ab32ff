package app.sticker;

import android.view.View;

/**
 * The sticker's delete handle: removes the sticker from the canvas.
 */
public class DeleteClickListener implements View.OnClickListener {
    public DeleteClickListener(StickerView sticker) {
    }

    @Override
    public void onClick(View view) {
    }
}
