/*
 * Feeds a draggable list of the stickers placed on the editing canvas. Each item pairs a stable id
 * with the live sticker view, which is either an image StickerFrame or a text StickerView. Binding
 * draws the live view into bitmaps to build a preview: a frame yields its image cropped to the
 * drawable's scaled size, and a text sticker yields a 150x150 background tile plus a snapshot of
 * its text. Each row also shows a lock icon that mirrors the view's touchEnabled flag, and a tap
 * on the icon passes the view and holder to ItemLockClickListener. Holders read grabHandleId and
 * dragOnLongPress from the adapter when they are built, so the constructor sets these before
 * setItemList.
 */
package app.sticker2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bralevex.world.calligraphy.R;
import com.woxthebox.draglistview.DragItemAdapter;

import app.calli.util.DisplayUtils;
import app.calli.util.Utils;
import androidx.core.content.ContextCompat;
import app.sticker.StickerFrame;
import app.sticker.StickerView;

import java.util.ArrayList;

public class StickerDragAdapter extends DragItemAdapter<Pair<Long, View>, StickerDragAdapter.StickerDragHolder> {

    public Activity activity;
    /**
     * Row layout inflated for every holder. It must contain img_lock, image1 and main_img.
     */
    public int itemLayoutId;
    public int grabHandleId;
    public boolean dragOnLongPress;
    public FrameLayout container;


    /**
     * Keeps the given list in mItemList and the drag settings, which the holders pass to the drag library
     * when they are built.
     */
    public StickerDragAdapter(final Activity act, final ArrayList<Pair<Long, View>> list, final int resLayoutId, final int resHandleId, final boolean dragOnLon, FrameLayout frameLayout) {
        container = frameLayout;
        itemLayoutId = resLayoutId;
        grabHandleId = resHandleId;
        activity = act;
        dragOnLongPress = dragOnLon;
        setItemList(list);
    }

    @Override
    public StickerDragHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        return new StickerDragHolder(this,view);
    }

    @Override
    public long getUniqueItemId(int position) {
        // The drag library tracks items by this id while they move, so the Long in each pair must
        // be distinct.
        return mItemList.get(position).first;
    }

    @Override
    public void onBindViewHolder(final StickerDragHolder holder, final int position) {
        // Runs the library's own binding before this method fills in the row.
        super.onBindViewHolder(holder, position);
        final View view = mItemList.get(position).second;

        try {
            if (view instanceof StickerFrame) {
                // Child index 1 is taken as the ImageView. If it is not one, the cast below throws
                // and the catch clears the row.
                final View imageView = ((StickerFrame) view).getChildAt(1);
                // A view that is not yet laid out has zero width or height, which makes
                // createBitmap throw; the catch handles that too.
                final Bitmap srcbitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas1 = new Canvas(srcbitmap);
                imageView.draw(canvas1);
                final float[] matrixValues = new float[9];
                ((ImageView) imageView).getImageMatrix().getValues(matrixValues);
                final float scaleX = matrixValues[Matrix.MSCALE_X];
                final float scaleY = matrixValues[Matrix.MSCALE_Y];
                final Drawable d = ((ImageView) imageView).getDrawable();
                final int origW = d.getIntrinsicWidth();
                final int origH = d.getIntrinsicHeight();
                // The matrix scale turns the drawable's own size into its drawn size, so a 200x100
                // drawable at scale 0.5 gives 100x50.
                final int actW = Math.round(origW * scaleX);
                final int actH = Math.round(origH * scaleY);

                // The crop assumes the image is centred in the view: a 300x300 view with a 100x50
                // image gives x = 100 and y = 125. An image wider than the view makes x negative,
                // and the crop then throws.
                int x = (srcbitmap.getWidth() - actW) / 2;
                int y = (srcbitmap.getHeight() - actH) / 2;
                ((StickerDragHolder) holder).thumbImage.setImageBitmap(Bitmap.createBitmap(srcbitmap, x, y, actW, actH));
                ((StickerDragHolder) holder).thumbImage.setRotationY(imageView.getRotationY());
                ((StickerDragHolder) holder).thumbImage.setTag(mItemList.get(position));
                ((StickerDragHolder) holder).thumbImage.setAlpha(1.0f);
                ((StickerDragHolder) holder).mainImage.setImageBitmap(null);
            }
            if (view instanceof StickerView) {
                // A non-zero colour gives a solid 150x150 tile. Its alpha is bgAlpha
                // scaled to 0..1, so 128 gives about 0.5.
                if (((StickerView) view).getTextInfo().bgColor != 0) {
                    Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
                    Canvas c1= new Canvas(bitmap);
                    c1.drawColor(((StickerView) view).getTextInfo().bgColor);
                    ((StickerDragHolder) holder).thumbImage.setImageBitmap(bitmap);
                    ((StickerDragHolder) holder).thumbImage.setAlpha(((StickerView) view).getTextInfo().bgAlpha/255.0f);
                }
                else if(((StickerView) view).getTextInfo().bgDrawable.equals("0")){
                    ((StickerDragHolder) holder).thumbImage.setAlpha(1.0f);
                    ((StickerDragHolder) holder).thumbImage.setImageResource(0);
                }
                else {
                    // A texture background is loaded from assets and tiled to the same 150x150
                    // size as a colour tile, and it follows the same alpha rule.
                    Bitmap bitmap = Utils.loadAssetBitmap(activity, ((StickerView) view).getTextInfo().bgDrawable);
                    bitmap = DisplayUtils.createTiledBitmap(bitmap, 150, 150);
                    ((StickerDragHolder) holder).thumbImage.setImageBitmap(bitmap);
                    ((StickerDragHolder) holder).thumbImage.setAlpha(((StickerView) view).getTextInfo().bgAlpha/255.0f);
                }
                // Child index 2 is taken as the text view. It is drawn at its current size into
                // main_img, over the background tile.
                final View textView = ((StickerView) view).getChildAt(2);
                final Bitmap srcbitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas1 = new Canvas(srcbitmap);
                textView.draw(canvas1);
                ((StickerDragHolder) holder).mainImage.setImageBitmap(srcbitmap);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            ((StickerDragHolder) holder).thumbImage.setImageBitmap(null);
            ((StickerDragHolder) holder).mainImage.setImageBitmap(null);
        }

        // Unlocked views show ic_unlock at 0.25 alpha, and locked views show ic_lock at full
        // alpha. Both icons are tinted white.
        if (view instanceof StickerFrame) {
            if (((StickerFrame) view).touchEnabled) {

                ((StickerDragHolder) holder).lockImage.setImageResource(R.drawable.ic_unlock);
                // From API 23 the colour comes through ContextCompat. Earlier versions use the
                // older Resources.getColor call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((StickerDragHolder) holder).lockImage.setColorFilter(ContextCompat.getColor(activity, R.color.white));
                } else {

                    ((StickerDragHolder) holder).lockImage.setColorFilter(activity.getResources().getColor(R.color.white));
                }
                ((StickerDragHolder) holder).lockImage.setAlpha(0.25f);
            } else {

                ((StickerDragHolder) holder).lockImage.setImageResource(R.drawable.ic_lock);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((StickerDragHolder) holder).lockImage.setColorFilter(ContextCompat.getColor(activity, R.color.white));
                } else {

                    ((StickerDragHolder) holder).lockImage.setColorFilter(activity.getResources().getColor(R.color.white));
                }
                ((StickerDragHolder) holder).lockImage.setAlpha(1.0f);
            }
        }
        // Text stickers follow the same lock icon rules as frames.
        if (view instanceof StickerView) {
            if (((StickerView) view).touchEnabled) {

                ((StickerDragHolder) holder).lockImage.setImageResource(R.drawable.ic_unlock);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((StickerDragHolder) holder).lockImage.setColorFilter(ContextCompat.getColor(activity, R.color.white));
                } else {

                    ((StickerDragHolder) holder).lockImage.setColorFilter(activity.getResources().getColor(R.color.white));
                }
                ((StickerDragHolder) holder).lockImage.setAlpha(0.25f);
            } else {

                ((StickerDragHolder) holder).lockImage.setImageResource(R.drawable.ic_lock);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((StickerDragHolder) holder).lockImage.setColorFilter(ContextCompat.getColor(activity, R.color.white));
                } else {

                    ((StickerDragHolder) holder).lockImage.setColorFilter(activity.getResources().getColor(R.color.white));
                }
                ((StickerDragHolder) holder).lockImage.setAlpha(1.0f);
            }
        }

        ((StickerDragHolder) holder).lockImage.setOnClickListener(new ItemLockClickListener(view,holder));
    }

    public static class StickerDragHolder extends DragItemAdapter.ViewHolder {
        public ImageView lockImage, thumbImage, mainImage;

        public StickerDragHolder(final StickerDragAdapter stickerDragAdapter, final View itemView) {
            // The handle id and long-press flag go to the library's holder, which uses them to
            // decide how a drag starts.
            super(itemView, stickerDragAdapter.grabHandleId, stickerDragAdapter.dragOnLongPress);

            lockImage = (ImageView) itemView.findViewById(R.id.img_lock);
            thumbImage = (ImageView) itemView.findViewById(R.id.image1);
            mainImage = (ImageView) itemView.findViewById(R.id.main_img);
        }

        /**
         * Left empty, so a tap on the row itself does nothing. Only the lock icon reacts to taps.
         */
        @Override
        public void onItemClicked(View itemView) {

        }
    }
}
