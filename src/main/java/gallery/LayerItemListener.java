package gallery;

import java.util.ArrayList;

import app.sticker2.StickerAdapter;

/**
 * Keeps the picker together with the list it showed, so positions index that list.
 */
public final class LayerItemListener implements StickerAdapter.OnStickerClickListener {
    public final StickerFragment.StickerPicker task;
    public final ArrayList items;

    public LayerItemListener(StickerFragment.StickerPicker stickerPicker, ArrayList arrayList) {
        this.task = stickerPicker;
        this.items = arrayList;
    }
}
