/*
 * Created once per loaded list in StickerPicker.onPostExecute. Through task it reaches the
 * picker's fragment field, which points back to the StickerFragment that started the load.
 */
package gallery;

import java.util.ArrayList;

import app.sticker2.StickerAdapter;

/**
 * Keeps the picker together with the list it showed, so positions index that list.
 */
public final class StickerClickListener implements StickerAdapter.OnStickerClickListener {
    public final StickerFragment.StickerPicker task;
    public final ArrayList items;

    public StickerClickListener(StickerFragment.StickerPicker stickerPicker, ArrayList arrayList) {
        this.task = stickerPicker;
        this.items = arrayList;
    }
}
