/*
 * onCreateView starts an interstitial load, reads the folder and sticker type from the arguments,
 * and starts a StickerPicker. The picker lists the folder's asset files in the background, then on
 * the main thread installs a StickerAdapter whose click listener holds that same list. The picker
 * reaches the fragment's fields through its outer instance. recyclerView is assigned before
 * execute(), so it is ready by onPostExecute.
 */
package gallery;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.world.calligraphy.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

import app.calli.util.Utils;
import app.sticker2.StickerAdapter;
import model.StickerItem;

/**
 * Grid of the stickers of one asset folder. A pick is returned to the host activity as its result.
 */
public class StickerFragment extends Fragment {

    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;

    /**
     * "white" (tintable) or "colored", passed back with the pick as "StickerIdentifyPath".
     */
    public String identifyPath;

    /**
     * Folder under "Stickers/" that this page lists.
     */
    public String folder;

    /**
     * Persisted pick counter that drives the every-fourth-pick ad path.
     */
    public int clickCount;
    public SharedPreferences preferences;
    public RecyclerView recyclerView;
    public StickerAdapter adapter;
    public View rootView;

    /**
     * Lists the folder's files off the main thread, then shows them in the grid.
     */
    @SuppressLint("StaticFieldLeak")
    public class StickerPicker extends AsyncTask<Void, Void, ArrayList<StickerItem>> {
        // Outer fragment, reached by the click listener and the delayed result runnable.
        public final StickerFragment fragment = StickerFragment.this;

        public final String folder;

        public StickerPicker(String folder) {
            this.folder = folder;
        }

        @Override
        public ArrayList<StickerItem> doInBackground(Void... params) {
            ArrayList<StickerItem> items = new ArrayList<>();
            try {
                // Listing needs the activity for its assets. Each name returned becomes one item,
                // in the order list() gives.
                for (String file : fragment.getActivity().getAssets().list("Stickers/" + folder)) {
                    StickerItem item = new StickerItem();
                    // For folder F and file n.png this stores "Stickers/F/n.png", the form the
                    // adapter loads from the assets root.
                    item.path = "Stickers/" + folder + "/" + file;
                    items.add(item);
                }
            } catch (IOException e) {
                // A listing failure is only logged; the method still returns the items gathered so
                // far, which may be none, and the grid stays empty.
                e.printStackTrace();
            }
            return items;
        }

        @Override
        public void onPostExecute(ArrayList<StickerItem> items) {
            // Runs on the main thread, so the adapter can be set on the RecyclerView directly.
            adapter = new StickerAdapter(getActivity(), items);
            // The listener gets the same list the adapter shows, so a click position indexes the
            // same item in both.
            adapter.clickListener = new StickerClickListener(this, items);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates only on the first call; later calls reuse the same root view.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_sticker, viewGroup, false);
        }
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerview);
        // Four columns per row. The layout manager, preferences, ad load and sticker task below
        // are redone on every call, even when rootView is reused.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        // Same key and default as the backgrounds screen: the first pick through the ad path is
        // the fourth.
        this.preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
        // The default 1 applies only when nothing has been stored yet.
        this.clickCount = this.preferences.getInt(null, 1);

        this.progressDialog = new ProgressDialog(getActivity(), R.style.MyDialog);
        this.progressDialog.setMessage("Show Ads...");

        String adUnit = Utils.getPreference(getActivity(), "third_interstitial");
        InterstitialAd.load(getActivity(), adUnit, new AdRequest.Builder().build(), new LayerAdCallback(this));

        // Both argument keys must be present; they are read before execute so the picker gets the
        // folder.
        this.folder = getArguments().getString("stickernm");
        this.identifyPath = getArguments().getString("identifySticker");
        // A new task on every call, so the list reloads each time the view is created.
        new StickerPicker(this.folder).execute();

        return this.rootView;
    }
}
