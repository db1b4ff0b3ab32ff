/*
 * Click handler for a row's lock icon that toggles whether a sticker view takes touch input. It
 * works the same way on StickerFrame and StickerView: the view's touchEnabled flag is set to what
 * enableTouch returns, and the icon switches to a fully opaque lock or a faded unlock.
 */
package app.sticker2;

import android.view.View;

import com.bralevex.world.calligraphy.R;

import app.sticker.StickerFrame;
import app.sticker.StickerView;

public final class ItemLockClickListener implements View.OnClickListener
{
    public final View view;
    public final StickerDragAdapter.StickerDragHolder holder;

    public ItemLockClickListener(View view, StickerDragAdapter.StickerDragHolder holder) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        StickerDragAdapter.StickerDragHolder holder = this.holder;

        if (view instanceof StickerFrame) {
            StickerFrame stickerFrame = (StickerFrame) view;
            if (stickerFrame.touchEnabled) {
                // The stored flag comes from enableTouch's return value, not from the requested
                // value.
                stickerFrame.touchEnabled = stickerFrame.enableTouch(false);
                holder.lockImage.setImageResource(R.drawable.ic_lock);
                holder.lockImage.setAlpha(1.0F);
            } else {
                stickerFrame.touchEnabled = stickerFrame.enableTouch(true);
                holder.lockImage.setImageResource(R.drawable.ic_unlock);
                // Alpha 0.25 dims the unlock icon, so locked rows stand out at full opacity.
                holder.lockImage.setAlpha(0.25F);
            }
        }

        // This is a separate check rather than an else-if; a view matching neither type is left
        // unchanged.
        if (view instanceof StickerView) {
            StickerView stickerView = (StickerView) view;
            if (stickerView.touchEnabled) {
                stickerView.touchEnabled = stickerView.enableTouch(false);
                holder.lockImage.setImageResource(R.drawable.ic_lock);
                holder.lockImage.setAlpha(1.0F);
            } else {
                stickerView.touchEnabled = stickerView.enableTouch(true);
                holder.lockImage.setImageResource(R.drawable.ic_unlock);
                holder.lockImage.setAlpha(0.25F);
            }
        }
    }
}
