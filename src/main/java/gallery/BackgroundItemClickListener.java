/*
 * Handles taps on the background grid. Most taps return the tapped item to the calling activity at
 * once. When the fragment's tap counter is a multiple of three, it shows the progress dialog and
 * posts a ResultRunnable that returns the item a second later and also shows the interstitial. The
 * counter is then incremented and saved.
 */
package gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import model.BackgroundItem;

public final class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public final BackgroundsFragment.LoadImagesTask task;
    public final ArrayList items;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        BackgroundsFragment.LoadImagesTask task = this.task;
        ArrayList items = this.items;
        BackgroundsFragment fragment = task.fragment;

        // Every third pick waits behind the progress dialog and shows the interstitial.
        if (fragment.clickCount % 3 == 0) {
            Handler runner = DialogUtil.showAndCreateHandler(fragment.progressDialog);

            runner.postDelayed(new ResultRunnable(task, position, items), 1000);
        } else {
            try {
                task.fragment.selectedBackground = "Background";

                Intent intent = new Intent();
                intent.putExtra("profile", task.fragment.selectedBackground);
                intent.putExtra("postexturebg", position);
                // The grid adapter was built over this same list, so the grid position indexes the
                // tapped item.
                intent.putExtra("serverbgurl", ((BackgroundItem) items.get(position)).backgroundName);
                task.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                task.fragment.getActivity().finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Incremented on both paths, right after posting and before the delayed runnable has run.
        fragment.clickCount++;
        fragment.preferences.edit().putInt(null, task.fragment.clickCount).apply();
    }

    public BackgroundItemClickListener(BackgroundsFragment.LoadImagesTask loadImagesTask, ArrayList arrayList) {
        this.task = loadImagesTask;
        this.items = arrayList;
    }
}
