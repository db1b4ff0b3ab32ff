/*
 * List adapter that shows one background thumbnail per BackgroundItem, looking up a drawable by
 * the item's backgroundName and loading it with Glide. Rows reuse recycled views through a
 * ViewHolder stored in the view's tag, and item ids are just positions.
 */
package app.sticker2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.View.CustomImageView;

import java.util.ArrayList;

import model.BackgroundItem;

public class BackgroundsAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<BackgroundItem> items;

    public BackgroundsAdapter(Activity activity2, ArrayList<BackgroundItem> arrayList) {
        this.activity = activity2;
        this.items = arrayList;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // A null parent means the parent's layout params are not applied, which is why the
            // InflateParams lint is suppressed.
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_bgs_list, (ViewGroup) null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (CustomImageView) view.findViewById(R.id.imageview);
            view.setTag(viewHolder);
        } else {
            // A recycled view already carries its holder in the tag, so findViewById is not
            // repeated.
            viewHolder = (ViewHolder) view.getTag();
        }
        // getIdentifier returns 0 when no drawable has that name; a one percent thumbnail shows
        // first, and ic_no_image covers both loading and failure.
        Glide.with(this.activity).load(this.activity.getResources().getIdentifier(this.items.get(i).backgroundName, "drawable", this.activity.getPackageName())).thumbnail(0.01f).centerCrop().dontAnimate().placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image).into(viewHolder.imageView);
        return view;
    }

    public static class ViewHolder {
        public CustomImageView imageView;
    }
}
