/*
 * RecyclerView adapter that shows texture images from the app's Texture asset folder and, on tap,
 * switches a PenDrawActivity's drawing area from colour mode to texture mode. A row click reaches
 * the activity only when listener is set, and the listener must be a TextureSelectHandler, whose
 * activity field is used directly. The path given to the drawing area comes from
 * PenDrawActivity.textureNames at the tapped position, so that list and textures need the same
 * order.
 */
package app.sticker2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.PenDrawActivity;

import java.util.List;

import app.draw.TextureSelectHandler;

public class TextureAdapter extends RecyclerView.Adapter {
    public Context context = null;
    public TextureClickListener listener;
    public List<String> textures;

    public TextureAdapter(Activity activity, List<String> list) {
        this.context = activity;
        this.textures = list;
    }

    @Override
    public int getItemCount() {
        return this.textures.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        // A distinct view type per position stops holders being shared between positions.
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TextureViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_texture_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        TextureViewHolder textureViewHolder = (TextureViewHolder) viewHolder;
        // Colour 0 is fully transparent, and zero padding lets the image fill the card.
        textureViewHolder.cardView.setCardBackgroundColor(0);
        textureViewHolder.cardView.setContentPadding(0, 0, 0, 0);
        Glide.with(this.context).load(Uri.parse("file:///android_asset/Texture/" + this.textures.get(i))).into(textureViewHolder.imageView);
    }

    public class TextureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView cardView;
        public ImageView imageView;

        public TextureViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.singleimage);
            this.cardView = (CardView) view.findViewById(R.id.all_rel);
            view.setTag(view);
            // Both the row and its image forward clicks here, so a tap on either one selects the
            // texture.
            view.setOnClickListener(this);
            this.imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            TextureClickListener listener = TextureAdapter.this.listener;
            if (listener != null) {
                int position = getAdapterPosition();
                // Switch the drawing to the texture at this position
                PenDrawActivity activity = ((TextureSelectHandler) listener).activity;
                // Sets the activity's texture list state to 1 and refreshes its texture list
                // before the mode flags change.
                activity.textureListState = 1;
                activity.textureAdapter.notifyDataSetChanged();
                activity.textureSelected = Boolean.TRUE;
                // The activity's flags and the drawing area's flags are kept in step: texture on,
                // colour off.
                activity.drawingArea.setisTextureSelected(Boolean.TRUE);
                activity.colorSelected = Boolean.FALSE;
                activity.drawingArea.setiscolorSelected(Boolean.FALSE);
                String texturePath = "Texture/" + PenDrawActivity.textureNames.get(position);
                activity.drawingArea.setTexturePath(texturePath);
                activity.textureAdapter.notifyDataSetChanged();
            }
        }
    }

    public interface TextureClickListener {
    }
}
