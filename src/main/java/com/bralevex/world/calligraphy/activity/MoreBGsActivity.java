/*
 * Shows background categories as swipeable pages with one custom tab per category, plus a banner
 * ad. onCreate sets up the action bar, the banner and a progress dialog, then starts
 * LoadBackgroundsTask. The task fills backgrounds in doInBackground. In onPostExecute it builds
 * one BackgroundsFragment per category, attaches the adapter to viewPager and tabLayout, and gives
 * each tab a view with a name and icon. categoryNames and iconNames are read by the same index, so
 * both arrays must keep the same order and length.
 */
package com.bralevex.world.calligraphy.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.bralevex.world.calligraphy.R;

import java.util.ArrayList;
import java.util.List;

import gallery.BackgroundsFragment;
import model.BackgroundItem;
import app.calli.util.Utils;

public class MoreBGsActivity extends AppCompatActivity {
    /**
     * Tab titles in page order. Index i pairs with iconNames[i]; for example, index 4 gives the
     * title "Food & Drink" and the icon "ic_food".
     */
    public static String[] categoryNames = {"Abstract", "Wallpaper", "Paint", "Birthday", "Food & Drink", "Love", "Motivation", "Texture", "Nature"};
    /**
     * Holds the page fragments in pager order, so the current item index finds the fragment shown.
     * It stays null until onPostExecute runs.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Filled by the task from iconNames. Tab j reads backgrounds.get(j).name to find its drawable,
     * so the list needs at least as many entries as there are tabs.
     */
    public ArrayList<BackgroundItem> backgrounds = new ArrayList<>();
    public ProgressDialog progressDialog;

    public TextView catName;
    public ImageView catImage;

    public BackgroundsFragment categoryFragment;

    public TabLayout tabLayout;
    public ActionBar actionBar;
    public MoreBGsActivity.CategoryPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Drawable resource names looked up at runtime by name; each is also passed to its fragment as
     * "c_name".
     */
    public String[] iconNames = {"ic_abstract", "ic_wallpaper", "ic_paint", "ic_birthday", "ic_food", "ic_love", "ic_motivation", "ic_texture", "ic_nature"};

    /**
     * A first load failure calls this method once more with the "third_banner" id, adding a second
     * AdView to the same container; a second failure leaves it.
     */
    public void loadBannerAd(String bannerId) {
        RelativeLayout adLayout = findViewById(R.id.adView);
        BaseAdView mAdView = new AdView(this);
        mAdView.setAdSize(Utils.getAdSize(this));
        mAdView.setAdUnitId(bannerId);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                if (adLayout.getChildCount() < 2) {
                    loadBannerAd(Utils.getPreference(MoreBGsActivity.this, "third_banner"));
                }
            }
        });
        // The view is added before loading starts, so the child count the failure listener sees
        // already includes it. One view means a retry; two means none.
        adLayout.addView(mAdView);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        mAdView.loadAd(adRequest.build());
    }

    /**
     * Passes the result on to the fragment of the current page. Before the task finishes, the
     * pager has no children and nothing is passed on. Any exception is printed and swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (viewPager != null && viewPager.getChildCount() != 0) {
                if (fragments.get(viewPager.getCurrentItem()) != null) {
                    fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back from any other tab first returns to the first tab; only from the first tab does the
     * screen close.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_bgs);
        actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#FFFFFF"));
        actionBar.setBackgroundDrawable(colorDrawable);
        // The first title matches the first category, which is the page shown at start.
        actionBar.setTitle("Abstract");
        actionBar.setDisplayHomeAsUpEnabled(true);
        String bannerId = Utils.getPreference(MoreBGsActivity.this, "third_banner");
        loadBannerAd(bannerId);

        //Dialog
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Please Wait...");
        // Not cancelable, so the user waits until onPostExecute dismisses it.
        progressDialog.setCancelable(false);

        //Fetch Screen Width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // The task runs asynchronously, and its onPostExecute runs on the main thread only after
        // onCreate returns. That is why viewPager and tabLayout, assigned below, are already set
        // when the task uses them.
        new LoadBackgroundsTask().execute();
        this.viewPager = findViewById(R.id.viewpager);
        this.tabLayout = findViewById(R.id.tabHost);
    }

    /**
     * The up arrow goes through onBackPressed, so it also steps back to the first tab before
     * leaving.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Serves pages from two parallel lists that the caller fills. Entry i of fragmentList is page
     * i and entry i of titleList is its title.
     */
    public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> fragmentList = new ArrayList<>();
        public final List<String> titleList = new ArrayList<>();

        public CategoryPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public int getItemPosition(Object obj) {
            // POSITION_NONE: pages are always recreated
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    /**
     * Builds the item list off the main thread, then builds the pages and tabs on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadBackgroundsTask extends AsyncTask<Void, Void, ArrayList<BackgroundItem>> {
        public final MoreBGsActivity activity = MoreBGsActivity.this;
        public final ArrayList<BackgroundItem> allItems = new ArrayList<>();
        public final ArrayList<BackgroundItem> appItems = new ArrayList<>();

        /**
         * Clears all three lists first, so a rerun does not add entries twice. It adds one item
         * per icon name to backgrounds and appItems. It then creates three items named "0", "1"
         * and "2" and appends the nine icon items after them, so the returned list has 12 entries.
         */
        @Override
        public ArrayList<BackgroundItem> doInBackground(Void[] voidArr) {
            int index;
            backgrounds.clear();
            appItems.clear();
            allItems.clear();
            for (index = 0; index < iconNames.length; index++) {
                BackgroundItem item = new BackgroundItem();
                item.name = iconNames[index];
                String substring = item.name.substring(2);
                substring.substring(0, 1).toUpperCase();
                substring.substring(1).toLowerCase();
                backgrounds.add(item);
                appItems.add(item);
            }
            for (index = 0; index < 3; index++) {
                BackgroundItem item2 = new BackgroundItem();
                item2.name = "".concat(String.valueOf(index));
                allItems.add(item2);
            }
            allItems.addAll(appItems);
            return allItems;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onPostExecute(ArrayList<BackgroundItem> items) {
            super.onPostExecute(items);
            // Closes the dialog that onPreExecute showed.
            progressDialog.dismiss();
            fragments = new ArrayList<>();
            pagerAdapter = new MoreBGsActivity.CategoryPagerAdapter(MoreBGsActivity.this, getSupportFragmentManager());
            pagerAdapter = new MoreBGsActivity.CategoryPagerAdapter(MoreBGsActivity.this, getSupportFragmentManager());

            // Creates one fragment per category, telling it its page index and icon name through
            // its arguments.
            for (int index = 0; index < categoryNames.length; index++) {

                categoryFragment = new BackgroundsFragment();

                Bundle bundle = new Bundle();
                bundle.putInt("position", index);
                bundle.putString("c_name", iconNames[index]);
                categoryFragment.setArguments(bundle);
                pagerAdapter.fragmentList.add(categoryFragment);
                fragments.add(categoryFragment);
                pagerAdapter.titleList.add(categoryNames[index]);
            }
            viewPager.setAdapter(pagerAdapter);
            // Creates one tab per adapter page, titled by getPageTitle. With nine categories there
            // are nine tabs, which the loop below walks.
            tabLayout.setupWithViewPager(viewPager);
            for (int j = 0; j < tabLayout.getTabCount(); j++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(j);
                tabAt.getClass();
                View view = LayoutInflater.from(MoreBGsActivity.this).inflate(R.layout.item_tab_list, null);
                catName = view.findViewById(R.id.cat_name);
                catName.setText(pagerAdapter.getPageTitle(j));
                catImage = view.findViewById(R.id.imageview);
                // Turns the icon name into a drawable id in this package. Glide first shows a
                // preview at 1% of the size, cropped to fill the view, with a placeholder until it
                // loads.
                Glide.with(getApplicationContext()).load(getResources().getIdentifier(backgrounds.get(j).name, "drawable", getPackageName())).thumbnail(0.01f).centerCrop().placeholder(R.drawable.ic_no_image_wh).into(catImage);
                tabAt.setCustomView(view);
            }
            // Both listeners get this task, which gives them access to the activity.
            viewPager.setOnPageChangeListener(new MoreBGsPageListener(this));
            tabLayout.setOnTabSelectedListener(new MoreBGsTabListener(this));
        }

        /**
         * Runs on the main thread before doInBackground, so the dialog is up while items are
         * built.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

    }
}
