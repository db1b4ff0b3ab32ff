/*
 * RecyclerView adapter that renders a "Font" sample in each typeface found at
 * fonts/<fontDir>/<name> in the assets, one row per name in fonts. selectedPosition marks the
 * highlighted row, which is drawn white while the others are light white. Taps go through a
 * SelectionClickListener bound per row, which updates selectedPosition and refreshes the old and
 * new rows. setSelectedPosition changes the selection from outside and redraws all rows.
 */
package app.sticker2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.world.calligraphy.R;

import androidx.core.content.ContextCompat;

public class FontAdapter extends RecyclerView.Adapter {

    public String[] fonts;
    public String fontDir;
    public Context context;
    /**
     * It starts at 500, so until a selection is made no row is highlighted unless the list reaches
     * index 500.
     */
    public int selectedPosition = 500;

    public FontAdapter(Context context, String fontDir, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
        this.fontDir = fontDir;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position gets its own view type, so a holder is never recycled into another
        // position.
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FontViewHolder holder = new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_list, parent, false));
        // The view id equals the view type, which is the position.
        holder.itemView.setId(viewType);
        holder.itemView.setFocusable(false);
        holder.itemView.setFocusableInTouchMode(false);
        return holder;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontAdapter.FontViewHolder fontViewHolder = (FontAdapter.FontViewHolder) viewHolder;
        fontViewHolder.label.setText("Font");
        try {
            // A missing or unreadable font file throws; the catch logs it and the label keeps its
            // current typeface.
            Typeface createFromAsset = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + this.fontDir + "/" + this.fonts[i]);
            fontViewHolder.label.setTypeface(createFromAsset);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.selectedPosition == i) {
            // Resources.getColor(int) is deprecated from API 23, so ContextCompat is used from
            // that level on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                fontViewHolder.label.setTextColor(this.context.getResources().getColor(R.color.white));
            } else {
                fontViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            fontViewHolder.label.setTextColor(this.context.getResources().getColor(R.color.lightwhite));
        } else {
            fontViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.lightwhite));
        }
        // A fresh listener on each bind captures this row's position.
        fontViewHolder.layout.setOnClickListener(new SelectionClickListener(this, i));
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // This refreshes every row, unlike the two-row update done on tap.
        notifyDataSetChanged(); // Notify adapter to update UI
    }

    @Override
    public int getItemCount() {
        return this.fonts.length;
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public RelativeLayout layout;


        public FontViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(R.id.grid_text);
            this.layout = (RelativeLayout) itemView.findViewById(R.id.layItem);
        }
    }


}
