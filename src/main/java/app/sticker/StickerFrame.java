package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

/**
 * An image layer (picked sticker or pen drawing) on the canvas. Child 1 is the ImageView.
 */
public class StickerFrame extends RelativeLayout {
    public boolean touchEnabled = true;
    public StickerView.StickerListener listener;
    public int maxWidth;
    public int maxHeight;

    public StickerFrame(Context context) {
        super(context);
    }

    public boolean enableTouch(boolean on) {
        return on;
    }

    public void setImageBitmap(Bitmap bitmap) {
    }

    public void setColor(int color) {
    }

    public void setBorderVisibility(boolean visible) {
    }

    public boolean getBorderVisibility() {
        return false;
    }
}
