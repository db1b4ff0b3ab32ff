/*
 * Binds a list of StickerItem entries to rows whose images Glide loads from their asset paths, and
 * turns a tap into the picker's result. A tap casts clickListener to StickerClickListener and
 * reaches its StickerPicker task, its item list and the task's StickerFragment. The fragment's
 * clickCount picks the branch. A multiple of four posts a ResultRunnable after one second, through
 * a handler tied to the fragment's progress dialog. Any other count puts the sticker path and the
 * fragment's identifyPath into the result intent and finishes the activity. In both cases the
 * count then goes up by one and is saved to the fragment's preferences.
 */
package app.sticker2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralevex.world.calligraphy.R;

import model.StickerItem;
import gallery.DialogUtil;
import gallery.StickerClickListener;
import gallery.ResultRunnable;
import gallery.StickerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists sticker images from the app's assets.
 */
public class StickerAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<StickerItem> stickers;

    /**
     * Declares no methods and only types clickListener. For taps to work, the object in that field
     * must in fact be a StickerClickListener.
     */
    public interface OnStickerClickListener {

    }

    public OnStickerClickListener clickListener;

    public StickerAdapter(Activity act, List<StickerItem> stickers) {
        this.context = act;
        this.stickers = stickers;
    }

    public class StickerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public StickerHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imageview);
            view.setTag(view);
            view.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Nothing happens until a listener is set, and the listener must be a
            // StickerClickListener or the cast throws.
            if (clickListener != null) {
                int position = getAdapterPosition();
                StickerClickListener itemListener = (StickerClickListener) clickListener;
                StickerFragment.StickerPicker loader = itemListener.task;
                // The position indexes the listener's items list, not this adapter's stickers, so
                // both lists must hold the same items in the same order.
                ArrayList stickerList = itemListener.items;
                StickerFragment fragment = loader.fragment;
                // every fourth click goes through the delayed path instead of returning at once
                if (fragment.clickCount % 4 == 0) {
                    // For example, counts 0 and 4 take this delayed path after 1000 ms, while
                    // counts 1, 2 and 3 set the result and finish at once.
                    DialogUtil.showAndCreateHandler(fragment.progressDialog).postDelayed(new ResultRunnable(loader, stickerList, position), 1000L);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("emojipath", ((StickerItem) stickerList.get(position)).path);
                    intent.putExtra("StickerIdentifyPath", loader.fragment.identifyPath);
                    loader.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    loader.fragment.getActivity().finish();
                }
                // The increment runs after either branch, and apply() writes the new value to
                // preferences without blocking the click.
                StickerFragment counted = loader.fragment;
                counted.clickCount++;
                counted.preferences.edit().putInt(null, loader.fragment.clickCount).apply();
            }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StickerHolder(LayoutInflater.from(viewGroup.getContext()).inflate( R.layout.item_sticker_list, viewGroup, false));
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // thumbnail(0.1f) shows a tenth-size load first, and ic_no_image fills the view until the
        // image loads or if it fails.
        Glide.with(context).load(Uri.parse("file:///android_asset/" + stickers.get(position).path)).thumbnail(0.1f).fitCenter().dontAnimate().placeholder(R.drawable.ic_no_image).into(((StickerHolder) holder).imageView);

    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
