/*
 * Lists every file in the app's image directory as a grid, sorted with
 * FileDateComparator.REVERSE_ORDER. When there is nothing to list, an empty-state view is shown
 * instead. Item clicks go to CreationItemClickListener, which receives this activity. A banner ad
 * keyed by "third_banner" is placed in the adView layout, and an interstitial load is started
 * through CreationAdLoader; the home button acts as back.
 */
package com.bralevex.world.calligraphy.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bralevex.world.calligraphy.R;

import app.sticker2.CreationsAdapter;
import app.calligraphy.handlers.CreationAdLoader;
import app.calligraphy.handlers.CreationItemClickListener;
import app.calli.util.FileDateComparator;
import app.calli.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class CreationActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;


    public GridView gridView;
    public LinearLayout emptyView;
    public CreationsAdapter adapter;
    /**
     * Absolute paths in display order; the adapter is built on this same list.
     */
    public ArrayList<String> filePaths;

    public SharedPreferences preferences;
    public int clickCount;
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;

    public void loadBannerAd(String key) {
        RelativeLayout adLayout = findViewById(R.id.adView);
        AdView adView = new AdView(CreationActivity.this);
        AdSize adSize = Utils.getAdSize(this);
        adView.setAdSize(adSize);
        adView.setAdUnitId(key);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Retries once with the same "third_banner" key; a second failure leaves adLayout
                // as it is.
                if (adLayout.getChildCount() < 2) {
                    loadBannerAd(Utils.getPreference(CreationActivity.this, "third_banner"));
                }
            }
        });
        // The view is added before loading, so the failure callback counts it: a single child
        // means only the first attempt exists so far.
        adLayout.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);

        ActionBar actionBar = getSupportActionBar();

        ColorDrawable actionBarColorDrawable = new ColorDrawable(Color.parseColor("#FFFFFF"));
        actionBar.setBackgroundDrawable(actionBarColorDrawable);
        actionBar.setTitle("Creation");
        actionBar.setDisplayHomeAsUpEnabled(true);

        preferences = getPreferences(MODE_PRIVATE);
        // Counter read from this activity's own preferences, 1 when nothing is stored.
        clickCount = preferences.getInt(null, 1);

        loadBannerAd(Utils.getPreference(CreationActivity.this, "third_banner"));
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");

        String adId = Utils.getPreference(this, "third_interstitial");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adReq = builder.build();

        InterstitialAd.load(this, adId, adReq, new CreationAdLoader(this));

        gridView = findViewById(R.id.gridview);
        emptyView = findViewById(R.id.list_empty);

        // collect the saved creations
        filePaths = new ArrayList<>();
        File imageDirectory = Utils.getImageDirectory(getApplicationContext());
        String path = imageDirectory.getAbsolutePath();
        File directory = new File(path, "/");
        // listFiles returns null when the path is not a readable directory, and that case is
        // handled like an empty folder.
        File[] files = directory.listFiles();

        if (files == null || files.length == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Sorting before collecting the paths fixes the grid to the comparator's order.
            Arrays.sort(files, FileDateComparator.REVERSE_ORDER);
            for (File file : files) {
                filePaths.add(file.getAbsolutePath());
            }
            emptyView.setVisibility(View.GONE);
            // The adapter and click listener are set up only when files exist, so adapter stays
            // null for an empty folder.
            adapter = new CreationsAdapter(this, filePaths);

            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new CreationItemClickListener(this));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed, so both ways out behave the same.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
