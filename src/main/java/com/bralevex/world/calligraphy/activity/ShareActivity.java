/*
 * Shows a saved image, given by its file path, and offers buttons to share it. onCreate also asks
 * for an in-app review flow and loads a banner ad. For per-app sharing, shareToApp first checks
 * that the target package is installed. If it is, the file is scanned into the media store and
 * ScanShareListener continues once the scan is done. Otherwise the store page for that package is
 * opened.
 */
package com.bralevex.world.calligraphy.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.View.TouchImageView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import handlers.ScanShareListener;
import app.calligraphy.handlers.ShareAppListener;
import app.calligraphy.handlers.ShareChooserListener;
import app.calligraphy.handlers.ShareReviewListener;
import app.calli.util.Utils;

public class ShareActivity extends AppCompatActivity {
    public ImageView instaButton, whatsAppButton, facebookButton, moreButton;

    public ReviewManager reviewManager;
    public Task<ReviewInfo> reviewTask;

    /**
     * File path taken from the "path" extra and decoded for the preview.
     */
    public String imagePath;
    public TouchImageView saveImageView;

    /**
     * A first load failure calls this method once more with the "third_banner" id, adding a second
     * AdView to the container; a second failure leaves it.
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
                    loadBannerAd(Utils.getPreference(ShareActivity.this, "third_banner"));
                }
            }
        });
        // Added before loading, so the failure listener's child count includes this view.
        adLayout.addView(mAdView);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        mAdView.loadAd(adRequest.build());
    }

    /**
     * If appPackage is installed, the file is first scanned into the media store and
     * ScanShareListener takes over from there. Otherwise a toast is shown and the store page for
     * the package is opened.
     */
    public void shareToApp(String filePath, String appPackage) {
        boolean appInstalledOrNot;
        PackageManager packageManager = getPackageManager();
        // getPackageInfo throws NameNotFoundException when the package is not installed, which
        // makes the catch the "not installed" branch.
        try {
            packageManager.getPackageInfo(appPackage, PackageManager.GET_META_DATA);
            appInstalledOrNot = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalledOrNot = false;
        }
        if (appInstalledOrNot) {
            // The listener is called when the scan completes, which is when the file is known to
            // the media store.
            MediaScannerConnection.scanFile(this, new String[]{filePath}, null, new ScanShareListener(this, appPackage));
            // Returning here keeps the store fallback below from running for an installed app.
            return;
        }
        Toast.makeText(this, getString(R.string.app_not_install), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A market: URI with the package id opens that package's store page.
        intent.setData(Uri.parse("market://details?id=" + appPackage));
        // Without an app for market: URIs there is no store page to open; the toast stays.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#FFFFFF"));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setTitle("Share");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Falls back to the activity itself if no application context is available.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        reviewManager = ReviewManagerFactory.create(context);
        // The review flow is requested as soon as the screen opens; ShareReviewListener handles
        // the finished task.
        reviewTask = reviewManager.requestReviewFlow();
        reviewTask.addOnCompleteListener(new ShareReviewListener(this));
        String bannerId = Utils.getPreference(ShareActivity.this, "third_banner");
        loadBannerAd(bannerId);

        saveImageView = findViewById(R.id.save_img_view);
        whatsAppButton = findViewById(R.id.imgWp);
        facebookButton = findViewById(R.id.imgFb);
        instaButton = findViewById(R.id.imgInsta);
        moreButton = findViewById(R.id.imgMore);

        // Expects the "path" extra; without extras the bundle is null.
        Bundle bundle = getIntent().getExtras();
        imagePath = bundle.getString("path");

        // decodeFile returns null when the file cannot be decoded, which leaves the view without
        // an image.
        Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
        saveImageView.setImageBitmap(myBitmap);

        // Each listener class serves two buttons, told apart by the integer passed with this
        // activity.
        whatsAppButton.setOnClickListener(new ShareAppListener(this, 0));
        facebookButton.setOnClickListener(new ShareChooserListener(this, 0));
        instaButton.setOnClickListener(new ShareAppListener(this, 1));
        moreButton.setOnClickListener(new ShareChooserListener(this, 1));
    }

    /**
     * The up arrow in the action bar behaves like the back key.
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
}
