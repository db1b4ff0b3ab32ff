/*
 * Shows one category of background images in a grid and returns the user's pick to the hosting
 * activity. onCreateView inflates the layout once, restores the tap counter from the activity's
 * private preferences, builds the progress dialog, starts an interstitial load and runs
 * LoadImagesTask for the category given in the arguments. The task copies that category's name
 * array off the main thread and turns each name into a BackgroundItem. Back on the main thread it
 * binds the items to the grid with a BackgroundItemClickListener. The ad callbacks, the click
 * listener and ResultRunnable all read and write this fragment's public fields.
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
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.bralevex.world.calligraphy.R;

import app.sticker2.BackgroundsAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import model.BackgroundItem;
import app.calli.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class BackgroundsFragment extends Fragment {

    /**
     * Category key from the "c_name" argument, matched against the "ic_..." keys in the task's
     * switch.
     */
    public String categoryName;

    /**
     * Tap counter loaded in onCreateView and written back by BackgroundItemClickListener after
     * every tap; a multiple of three selects the delayed ad path.
     */
    public int clickCount;

    /**
     * Recreated empty in onPreExecute and filled in doInBackground, one item per name in
     * currentItems.
     */
    public ArrayList<BackgroundItem> items;
    public GridView gridView;

    /**
     * Activity-private preferences, kept so the click listener can save the counter.
     */
    public SharedPreferences preferences;

    public BackgroundsAdapter adapter;
    /**
     * Shown before a delayed result and dismissed by ResultRunnable once the result is set.
     */
    public ProgressDialog progressDialog;
    /**
     * Kept across onCreateView calls, so the layout is inflated only once per fragment instance.
     */
    public View rootView;

    /**
     * Written by BackgroundAdCallback: the loaded ad on success, null after a failure, and null
     * until the first load completes. ResultRunnable shows it only when it is non-null.
     */
    public InterstitialAd interstitialAd;

    /**
     * This fragment's own copy of the selected category's names; its length sets how many items
     * are built.
     */
    public String[] currentItems;

    /**
     * Inner, non-static task, so it reaches the fragment's fields directly; the lint warning about
     * holding the fragment is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadImagesTask extends AsyncTask {

        // Outer fragment, reached by the click listener and the delayed result runnable.
        public final BackgroundsFragment fragment = BackgroundsFragment.this;

        public String category;

        /**
         * Runs on the main thread before doInBackground, so the background step always has a list
         * to clear and fill.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            BackgroundsFragment.this.items = new ArrayList<>();
        }

        /**
         * Picks the name array for the category key, copies it into currentItems and returns items
         * with one BackgroundItem per name. For example, "ic_food" yields 30 items named "fd1" to
         * "fd30" in array order.
         */
        @Override
        public Object doInBackground(Object[] params) {
            String currentCategory = this.category;

            // A String switch compares with equals; a key that matches no case leaves currentItems
            // unchanged.
            switch (currentCategory) {
                case ("ic_abstract"):
                    String[] abstractItems = BackgroundsFragment.this.abstractNames;

                    Arrays.fill(BackgroundsFragment.this.currentItems = new String[abstractItems.length], null);

                    String[] abstractItems2 = BackgroundsFragment.this.abstractNames;

                    // Arrays.copyOf gives currentItems its own array of the same length, so later
                    // writes to it do not touch abstractNames.
                    BackgroundsFragment.this.currentItems = Arrays.copyOf(abstractItems2, abstractItems2.length);

                    break;

                // Each remaining case follows the same pattern, copying its own category array
                // into currentItems.
                case ("ic_wallpaper"):

                    String[] wallpaperItems = BackgroundsFragment.this.wallpaperNames;

                    Arrays.fill(BackgroundsFragment.this.currentItems = new String[wallpaperItems.length], null);

                    String[] wallpaperItems2 = BackgroundsFragment.this.wallpaperNames;

                    BackgroundsFragment.this.currentItems = Arrays.copyOf(wallpaperItems2, wallpaperItems2.length);

                    break;

                case ("ic_paint"):

                    String[] paintItems = BackgroundsFragment.this.paintNames;

                    Arrays.fill(BackgroundsFragment.this.currentItems = new String[paintItems.length], null);

                    String[] paintItems2 = BackgroundsFragment.this.paintNames;

                    BackgroundsFragment.this.currentItems = Arrays.copyOf(paintItems2, paintItems2.length);

                    break;

                case ("ic_birthday"):

                    String[] birthdayItems = BackgroundsFragment.this.birthdayNames;

                    Arrays.fill(BackgroundsFragment.this.currentItems = new String[birthdayItems.length], null);

                    String[] birthdayItems2 = BackgroundsFragment.this.birthdayNames;

                    BackgroundsFragment.this.currentItems = Arrays.copyOf(birthdayItems2, birthdayItems2.length);

                    break;

                case ("ic_food"):

                    String[] foodItems = BackgroundsFragment.this.foodNames;

                    Arrays.fill(BackgroundsFragment.this.currentItems = new String[foodItems.length], null);

                    String[] foodItems2 = BackgroundsFragment.this.foodNames;

                    BackgroundsFragment.this.currentItems = Arrays.copyOf(foodItems2, foodItems2.length);

                    break;

                case ("ic_love"):

                    String[] loveItems = BackgroundsFragment.this.loveNames;

                    Arrays.fill(BackgroundsFragment.this.currentItems = new String[loveItems.length], null);

                    String[] loveItems2 = BackgroundsFragment.this.loveNames;

                    BackgroundsFragment.this.currentItems = Arrays.copyOf(loveItems2, loveItems2.length);

                    break;

                case ("ic_motivation"):

                    String[] motivationItems = BackgroundsFragment.this.motivationNames;

                    Arrays.fill(BackgroundsFragment.this.currentItems = new String[motivationItems.length], null);

                    String[] motivationItems2 = BackgroundsFragment.this.motivationNames;

                    BackgroundsFragment.this.currentItems = Arrays.copyOf(motivationItems2, motivationItems2.length);

                    break;

                case ("ic_nature"):

                    String[] natureItems = BackgroundsFragment.this.natureNames;

                    Arrays.fill(BackgroundsFragment.this.currentItems = new String[natureItems.length], null);

                    String[] natureItems2 = BackgroundsFragment.this.natureNames;

                    BackgroundsFragment.this.currentItems = Arrays.copyOf(natureItems2, natureItems2.length);

                    break;

                case ("ic_texture"):

                    String[] textureItems = BackgroundsFragment.this.textureNames;

                    Arrays.fill(BackgroundsFragment.this.currentItems = new String[textureItems.length], null);

                    String[] textureItems2 = BackgroundsFragment.this.textureNames;

                    BackgroundsFragment.this.currentItems = Arrays.copyOf(textureItems2, textureItems2.length);

                    break;
            }

            // Cleared before filling, so the result holds only this category's items.
            BackgroundsFragment.this.items.clear();

            // Each name becomes one item whose backgroundName is the bare name, such as "ab1", not a full
            // address.
            for (int i = 0; i < BackgroundsFragment.this.currentItems.length; i++) {

                BackgroundItem e = new BackgroundItem();
                e.backgroundName = BackgroundsFragment.this.currentItems[i];

                BackgroundsFragment.this.items.add(e);
            }

            // AsyncTask passes this return value to onPostExecute on the main thread.
            return BackgroundsFragment.this.items;
        }

        /**
         * Runs on the main thread, where the grid may be touched. It builds the adapter over the
         * returned list and gives the click listener that same list, so grid positions and list
         * indexes agree.
         */
        @Override
        public void onPostExecute(Object params) {
            ArrayList items = (ArrayList) params;
            super.onPostExecute(items);

            BackgroundsFragment.this.adapter = new BackgroundsAdapter(getActivity(), items);

            BackgroundsAdapter adapter = BackgroundsFragment.this.adapter;
            BackgroundsFragment.this.gridView.setAdapter(adapter);

            BackgroundsFragment.this.gridView.setOnItemClickListener(new BackgroundItemClickListener(this, items));
            adapter.notifyDataSetChanged();
        }

        /**
         * The category is fixed when the task is created; onCreateView passes categoryName.
         */
        public LoadImagesTask(String s) {
            this.category = s;
        }
    }

    /**
     * Thirty names per category, each a two-letter prefix followed by 1 to 30. The chosen name is
     * what the result intent carries under "serverbgurl".
     */
    public String[] abstractNames = {"ab1", "ab2", "ab3", "ab4", "ab5", "ab6", "ab7", "ab8", "ab9", "ab10", "ab11", "ab12", "ab13", "ab14", "ab15", "ab16", "ab17", "ab18", "ab19", "ab20", "ab21", "ab22", "ab23", "ab24", "ab25", "ab26", "ab27", "ab28", "ab29", "ab30"};

    public String selectedBackground;

    public String[] wallpaperNames = {"wa1", "wa2", "wa3", "wa4", "wa5", "wa6", "wa7", "wa8", "wa9", "wa10", "wa11", "wa12", "wa13", "wa14", "wa15", "wa16", "wa17", "wa18", "wa19", "wa20", "wa21", "wa22", "wa23", "wa24", "wa25", "wa26", "wa27", "wa28", "wa29", "wa30"};

    public String[] paintNames = {"pa1", "pa2", "pa3", "pa4", "pa5", "pa6", "pa7", "pa8", "pa9", "pa10", "pa11", "pa12", "pa13", "pa14", "pa15", "pa16", "pa17", "pa18", "pa19", "pa20", "pa21", "pa22", "pa23", "pa24", "pa25", "pa26", "pa27", "pa28", "pa29", "pa30"};

    public String[] birthdayNames = {"bi1", "bi2", "bi3", "bi4", "bi5", "bi6", "bi7", "bi8", "bi9", "bi10", "bi11", "bi12", "bi13", "bi14", "bi15", "bi16", "bi17", "bi18", "bi19", "bi20", "bi21", "bi22", "bi23", "bi24", "bi25", "bi26", "bi27", "bi28", "bi29", "bi30"};

    public String[] foodNames = {"fd1", "fd2", "fd3", "fd4", "fd5", "fd6", "fd7", "fd8", "fd9", "fd10", "fd11", "fd12", "fd13", "fd14", "fd15", "fd16", "fd17", "fd18", "fd19", "fd20", "fd21", "fd22", "fd23", "fd24", "fd25", "fd26", "fd27", "fd28", "fd29", "fd30"};

    public String[] loveNames = {"lo1", "lo2", "lo3", "lo4", "lo5", "lo6", "lo7", "lo8", "lo9", "lo10", "lo11", "lo12", "lo13", "lo14", "lo15", "lo16", "lo17", "lo18", "lo19", "lo20", "lo21", "lo22", "lo23", "lo24", "lo25", "lo26", "lo27", "lo28", "lo29", "lo30"};

    public String[] motivationNames = {"mo1", "mo2", "mo3", "mo4", "mo5", "mo6", "mo7", "mo8", "mo9", "mo10", "mo11", "mo12", "mo13", "mo14", "mo15", "mo16", "mo17", "mo18", "mo19", "mo20", "mo21", "mo22", "mo23", "mo24", "mo25", "mo26", "mo27", "mo28", "mo29", "mo30"};

    public String[] textureNames = {"te1", "te2", "te3", "te4", "te5", "te6", "te7", "te8", "te9", "te10", "te11", "te12", "te13", "te14", "te15", "te16", "te17", "te18", "te19", "te20", "te21", "te22", "te23", "te24", "te25", "te26", "te27", "te28", "te29", "te30"};

    public String[] natureNames = {"na1", "na2", "na3", "na4", "na5", "na6", "na7", "na8", "na9", "na10", "na11", "na12", "na13", "na14", "na15", "na16", "na17", "na18", "na19", "na20", "na21", "na22", "na23", "na24", "na25", "na26", "na27", "na28", "na29", "na30"};

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // On later calls the saved rootView is reused and inflation is skipped, but the rest of
        // the setup below still runs again.
        if (this.rootView == null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_bgs, viewGroup, false);

            this.rootView = inflate;
        }

        SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);

        this.preferences = preferences;
        // Defaults to 1 when no value is stored.
        this.clickCount = preferences.getInt(null, 1);

        // A new dialog is built on each call; its message stays up while ResultRunnable waits.
        ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.MyDialog);
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Show Ads...");

        String adUnit = Utils.getPreference(getActivity(), "third_interstitial");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        // The load is asynchronous: interstitialAd keeps its current value until
        // BackgroundAdCallback runs.
        InterstitialAd.load(getActivity(), adUnit, request, new BackgroundAdCallback(this));

        this.gridView = (GridView) this.rootView.findViewById(R.id.gridview);

        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            bundle2.getInt("position");
            this.categoryName = getArguments().getString("c_name");
        }
        // The task takes no execute parameters; its category comes from the constructor.
        new LoadImagesTask(this.categoryName).execute(new Void[0]);

        return this.rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
