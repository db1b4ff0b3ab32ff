/*
 * List adapter that shows one image per string path with Glide, centre-cropped into a
 * CustomImageView. Each recycled row keeps its ViewHolder in the view tag, so the image view is
 * looked up once per inflated row; item ids equal positions.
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

public class CreationsAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<String> paths;

    public CreationsAdapter(Activity activity2, ArrayList<String> arrayList) {
        this.activity = activity2;
        this.paths = arrayList;
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int i) {
        return this.paths.get(i);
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
            // The row is inflated without a parent, which is why the InflateParams lint is
            // suppressed.
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_creation_list, (ViewGroup) null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (CustomImageView) view.findViewById(R.id.imageview);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The string goes to Glide unchanged; a one percent thumbnail shows first, ic_no_image
        // stands in while loading and on error, and dontAnimate skips the crossfade.
        Glide.with(this.activity).load(this.paths.get(i)).placeholder(R.drawable.ic_no_image).thumbnail(0.01f).centerCrop().error(R.drawable.ic_no_image).dontAnimate().into(viewHolder.imageView);
        return view;
    }

    public static class ViewHolder {
        public CustomImageView imageView;
    }
}
