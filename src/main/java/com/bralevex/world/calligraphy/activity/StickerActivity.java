/*
 * Shows sticker categories as swipeable pages under an icon tab strip, with a banner ad in the
 * adView layout. onCreate sets up the action bar, starts the banner and runs two background tasks
 * in order: one lists the Stickers asset folder into the static stickerNames, the other builds
 * category items and then, on the main thread, creates one StickerFragment per category name,
 * fills the pager adapter and gives each tab a custom view. categoryNames, iconNames and
 * stickerColors are read by the same index, so page i, tab i and asset entry i belong together.
 * Back returns to page 0 before leaving.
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import model.BackgroundItem;
import app.calli.util.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.bralevex.world.calligraphy.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import gallery.StickerFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerActivity extends AppCompatActivity {

    /**
     * Static, so it outlives any one activity; onCreate replaces it with a new list and
     * LoadAssetsTask fills it with asset entry names, where position i feeds page i.
     */
    public static ArrayList<String> stickerNames;
    /**
     * Thirteen tab titles; this length sets how many pages and tabs are built, and the listeners
     * index it by page position, so iconNames and stickerColors must keep the same count and
     * order.
     */
    @SuppressLint("StaticFieldLeak")
    public static String[] categoryNames = new String[]{
            "Pop Art",
            "Art",
            "Birthday",
            "Feather",
            "Summer",
            "Ornament",
            "Shape",
            "Decoration",
            "Emoji",
            "Love",
            "Butterfly",
            "Words",
            "Banner"
    };
    public ProgressDialog progressDialog;
    public ActionBar actionBar;
    /**
     * Raw result of listing the Stickers asset folder, copied into stickerNames.
     */
    public String[] stickerFiles;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView tabImage;
    public TextView tabName;
    public StickerFragment stickerFragment;
    public StickerPagerAdapter pagerAdapter;
    /**
     * Holds the same fragments in the same order as the adapter's list, so a pager position
     * indexes it directly; onActivityResult relies on that.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Drawable names for the tab icons, resolved by name at runtime through getIdentifier, which
     * yields 0 for a name with no matching drawable.
     */
    public String[] iconNames = new String[]{
            "ic_popart",
            "ic_art",
            "ic_birthday",
            "ic_feather",
            "ic_summer",
            "ic_ornament",
            "ic_shape",
            "ic_decoration",
            "ic_emoji",
            "ic_love",
            "ic_butterfly",
            "ic_words",
            "ic_banner"

    };
    /**
     * Filled with one item per icon name by LoadStickersTask; index i gives tab i its icon.
     */
    public ArrayList<BackgroundItem> stickerItems = new ArrayList<>();
    /**
     * Passed to the fragment for category i under the key identifySticker; only the values colored
     * and white appear here.
     */
    public String[] stickerColors = new String[]{
            "colored",
            "white",
            "colored",
            "colored",
            "white",
            "white",
            "white",
            "colored",
            "colored",
            "colored",
            "colored",
            "colored",
            "colored",
    };


    /**
     * If a first load fails, this calls itself once more with the unit id stored under
     * "third_banner", adding a second view to the adView layout; a second failure leaves it.
     */
    public void loadBannerAd(String adUnitId) {

        RelativeLayout relativeLayout = findViewById(R.id.adView);

        final BaseAdView bannerView = new AdView(this);
        bannerView.setAdSize(Utils.getAdSize(this));

        bannerView.setAdUnitId(adUnitId);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                String unitId = Utils.getPreference(StickerActivity.this, "third_banner");
                // The view that failed is already a child, so the count is 1 after the first
                // failure and 2 after the retry's failure, which ends the retries.
                if (relativeLayout.getChildCount() < 2) {
                    loadBannerAd(unitId);
                }
            }
        });
        // Added before loading so the failure callback counts this view among the layout's
        // children.
        relativeLayout.addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any failure while handing the result on is printed and swallowed, so a lost result does
        // not end the activity.
        try {
            // The short-circuit reads fragments only once the pager has child views, which appear
            // after LoadStickersTask sets the adapter; the current position indexes fragments
            // because both lists were filled in the same loop.
            if (this.viewPager != null && this.viewPager.getChildCount() != 0 && this.fragments.get(this.viewPager.getCurrentItem()) != null) {
                this.fragments.get(this.viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any other page returns to the first one; only back on page 0 is handed to the
        // back dispatcher.
        if (this.viewPager.getCurrentItem() != 0) {
            this.viewPager.setCurrentItem(0);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sticker);
        // Non-null only when the theme provides an action bar; the page and tab listeners later
        // retitle it per page.
        this.actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#FFFFFF"));
        this.actionBar.setBackgroundDrawable(colorDrawable);
        this.actionBar.setTitle("Stickers");
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        // The first banner uses the same third_banner unit id that the failure retry reads again.
        loadBannerAd(Utils.getPreference(this, "third_banner"));

        // Not cancelable; each task shows it before its work and dismisses it afterwards.
        this.progressDialog = new ProgressDialog(this, R.style.MyDialog);
        this.progressDialog.setMessage("Please Wait...");
        this.progressDialog.setCancelable(false);
        // A fresh list per create, because the field is static and LoadAssetsTask fills it.
        stickerNames = new ArrayList<>();
        // Both views are found before the tasks start, since LoadStickersTask's onPostExecute uses
        // them.
        this.tabLayout = findViewById(R.id.tabHost);
        this.viewPager = findViewById(R.id.viewpager);
        // AsyncTask.execute runs tasks one at a time in submission order, so the asset listing
        // finishes before LoadStickersTask begins and stickerNames is filled when its
        // onPostExecute reads it.
        new LoadAssetsTask(this).execute(new Void[0]);
        new LoadStickersTask().execute(new Void[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow goes through onBackPressed, so it too returns to page 0 before leaving.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Lists the sticker asset entries off the main thread while the non-cancelable dialog is
     * shown.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadAssetsTask extends AsyncTask<Void, Void, String> {
        public LoadAssetsTask(Context context) {
        }

        @Override
        public String doInBackground(Void[] voidArr) {
            try {
                // Names of the entries directly under the Stickers asset folder; on IOException
                // the previous stickerFiles value remains.
                StickerActivity.this.stickerFiles = StickerActivity.this.getAssets().list("Stickers");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Cleared first so a rerun starts empty; the listing order pairs entry i with category
            // i.
            StickerActivity.stickerNames.clear();
            for (int i = 0; i < StickerActivity.this.stickerFiles.length; i++) {
                StickerActivity.stickerNames.add(StickerActivity.this.stickerFiles[i]);
            }
            return "success";
        }

        @Override
        public void onPostExecute(String str) {
            StickerActivity.this.progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            StickerActivity.this.progressDialog.show();
        }
    }

    /**
     * Builds category items in the background, then on the main thread builds pages and tabs; the
     * listeners it creates receive this task and reach the activity through its activity field.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadStickersTask extends AsyncTask<Void, Void, ArrayList<BackgroundItem>> {
        public final ArrayList<BackgroundItem> backgroundList = new ArrayList<>();
        public final ArrayList<BackgroundItem> categoryList = new ArrayList<>();
        // Outer activity, reached by the page and tab listeners
        public final StickerActivity activity = StickerActivity.this;

        public LoadStickersTask() {
        }

        @Override
        public ArrayList<BackgroundItem> doInBackground(Void[] voidArr) {
            // All three lists are cleared first so each run starts empty.
            StickerActivity.this.stickerItems.clear();
            this.categoryList.clear();
            this.backgroundList.clear();
            // One item per icon name, kept in iconNames order in both stickerItems and
            // categoryList.
            for (int i = 0; i < StickerActivity.this.iconNames.length; i++) {
                BackgroundItem backgroundItem = new BackgroundItem();
                backgroundItem.drawableName = StickerActivity.this.iconNames[i];
                String substring = backgroundItem.drawableName.substring(2);
                substring.substring(0, 1).toUpperCase();
                substring.substring(1).toLowerCase();
                StickerActivity.this.stickerItems.add(backgroundItem);
                this.categoryList.add(backgroundItem);
            }
            // Three leading items named 0, 1 and 2 come before the categories, so with 13 icon
            // names the returned list holds 16 items; item 3, for example, is ic_popart.
            for (int i2 = 0; i2 < 3; i2++) {
                BackgroundItem backgroundItem2 = new BackgroundItem();
                backgroundItem2.drawableName = "" + i2;
                this.backgroundList.add(backgroundItem2);
            }
            this.backgroundList.addAll(this.categoryList);
            return this.backgroundList;
        }

        @SuppressLint({"ResourceAsColor"})
        @Override
        public void onPostExecute(ArrayList<BackgroundItem> arrayList) {
            super.onPostExecute(arrayList);
            StickerActivity.this.progressDialog.dismiss();
            StickerActivity.this.fragments = new ArrayList<>();
            StickerActivity.this.pagerAdapter = new StickerPagerAdapter(StickerActivity.this.getSupportFragmentManager(), StickerActivity.stickerNames);
            StickerActivity.this.pagerAdapter = new StickerPagerAdapter(StickerActivity.this.getSupportFragmentManager(), StickerActivity.stickerNames);
            // One page per category: with 13 names this reads stickerNames 0 to 12, so the asset
            // listing needs at least 13 entries or get throws IndexOutOfBoundsException.
            for (int i = 0; i < StickerActivity.categoryNames.length; i++) {
                StickerActivity.this.stickerFragment = new StickerFragment();
                Bundle bundle = new Bundle();
                // stickernm names the asset entry for this page; identifySticker carries its
                // colored or white tag.
                bundle.putString("stickernm", StickerActivity.stickerNames.get(i));
                bundle.putString("identifySticker", StickerActivity.this.stickerColors[i]);
                StickerActivity.this.stickerFragment.setArguments(bundle);
                // Added to the adapter's list and the activity's list in the same step, which
                // keeps both indexed alike.
                StickerActivity.this.pagerAdapter.fragments.add(StickerActivity.this.stickerFragment);
                StickerActivity.this.fragments.add(StickerActivity.this.stickerFragment);
                StickerActivity.this.pagerAdapter.titles.add(StickerActivity.categoryNames[i]);
            }
            // The adapter's lists are full before it is set, since getCount reads the fragment
            // list size.
            StickerActivity.this.viewPager.setAdapter(StickerActivity.this.pagerAdapter);
            // Creates one tab per page, titled from getPageTitle; the loop below then replaces
            // each tab's view with a name and icon layout.
            StickerActivity.this.tabLayout.setupWithViewPager(StickerActivity.this.viewPager);
            for (int i2 = 0; i2 < StickerActivity.this.tabLayout.getTabCount(); i2++) {
                TabLayout.Tab tabAt = StickerActivity.this.tabLayout.getTabAt(i2);
                View tabView = LayoutInflater.from(StickerActivity.this).inflate(R.layout.item_tab_list, null);
                StickerActivity.this.tabName = tabView.findViewById(R.id.cat_name);
                StickerActivity.this.tabName.setText(StickerActivity.this.pagerAdapter.titles.get(i2));
                StickerActivity.this.tabImage = tabView.findViewById(R.id.imageview);
                // The icon is found by drawable name at runtime, so tab 0 loads ic_popart; Glide
                // shows ic_no_image_wh while loading and first loads a thumbnail at 1 percent of
                // full size.
                Glide.with(StickerActivity.this.getApplicationContext()).load(StickerActivity.this.getResources().getIdentifier(StickerActivity.this.stickerItems.get(i2).drawableName, "drawable", StickerActivity.this.getPackageName())).thumbnail(0.01f).centerCrop().placeholder(R.drawable.ic_no_image_wh).into(StickerActivity.this.tabImage);
                tabAt.setCustomView(tabView);
            }
            // Attached last, once the tabs exist; both listeners read the activity through this
            // task.
            StickerActivity.this.viewPager.setOnPageChangeListener(new StickerPageListener(this));
            StickerActivity.this.tabLayout.setOnTabSelectedListener(new StickerTabListener(this));
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            StickerActivity.this.progressDialog.show();
        }
    }

    /**
     * Pages and titles live in two lists that onPostExecute fills at matching indexes.
     */
    public class StickerPagerAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public StickerPagerAdapter(FragmentManager fragmentManager, ArrayList<String> arrayList) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        /**
         * POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so it
         * recreates them all from getItem.
         */
        @Override
        public int getItemPosition(Object obj) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }

        /**
         * Returns the stored instance rather than a new one, so the arguments set in onPostExecute
         * stay with each page.
         */
        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }
    }
}
