/*
 * Edit handle for a text sticker. It marks the activity for an in-place edit and opens the text
 * dialog in mode 1 with the sticker's current text.
 */
package app.sticker;

import android.view.View;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;

/**
 * The sticker's edit handle: reopens the text dialog for this sticker.
 */
public class EditClickListener implements View.OnClickListener {
    public final StickerView sticker;

    public EditClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        // The dialog's listener (mode 1) edits the last child in place while hasPendingChange is set.
        CalligraphyActivity activity = (CalligraphyActivity) sticker.getContext();
        // bringToFront makes the sticker its parent's last child, which is the child the dialog's
        // listener edits.
        sticker.bringToFront();
        activity.hasPendingChange = true;
        activity.touchedView = sticker;
        activity.showTextDialog(sticker.getText(), 1);
    }
}
