/*
 * Shows background texture images from the app's TextBg asset folder, one per row, and reports
 * taps on a row or its image to an outside listener. The adapter takes a list of file names, and
 * onBindViewHolder joins each name to the asset path and loads it into the row's ImageView with
 * Glide. Each holder forwards its clicks, with its adapter position, to clickListener, a public
 * field that callers set after construction.
 */
package app.sticker2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralevex.world.calligraphy.R;

import app.calligraphy.handlers.CalligraphyListener;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter {
    public BackgroundAdapter(Activity activity, List<String> imageUrlList) {
        this.context = activity;
        this.paths = imageUrlList;
    }

    public Context context;
    public List<String> paths;


    /**
     * Receives the tapped view and the holder's adapter position. A listener set later also works
     * for holders that already exist, since onClick reads the field on each tap.
     */
    public interface OnBackgroundClickListener {
        void onSwatchClick(View view, int position);
    }

    public OnBackgroundClickListener clickListener;

    public class BackgroundHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public BackgroundHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.singleimage);
            view.setTag(view);
            view.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Either the row or its image can be the view passed on.
            if (clickListener != null) {
                int position = getAdapterPosition();
                clickListener.onSwatchClick(view, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BackgroundHolder(LayoutInflater.from(viewGroup.getContext()).inflate( R.layout.item_texture_item, viewGroup, false));
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder bound at one position for another position.
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(Uri.parse("file:///android_asset/TextBg/" + paths.get(position))).into(((BackgroundHolder) holder).imageView);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
