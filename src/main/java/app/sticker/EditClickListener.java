package app.sticker;

import android.view.View;

/**
 * The sticker's edit handle: reopens the text dialog for this sticker.
 */
public class EditClickListener implements View.OnClickListener {
    public EditClickListener(StickerView sticker) {
    }

    @Override
    public void onClick(View view) {
    }
}
