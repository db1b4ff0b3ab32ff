/*
 * Shows an image decoded from the "uripath" file path, with a touch listener on it and a swatch
 * filled with the incoming colour, and returns "pixel", "way" and "visiblePosition" to the
 * starting activity. A banner ad is loaded into the adView layout, and an interstitial load is
 * started through ColorPickerAdLoader. Confirming from the menu either finishes at once or first
 * shows a one-second ad dialog. Which one happens depends on a confirmation counter kept in
 * preferences across visits.
 */
package com.bralevex.world.calligraphy.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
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
import com.bralevex.world.calligraphy.View.TouchImageView;

import gallery.DialogUtil;
import app.calligraphy.handlers.ColorPickerAdLoader;
import app.sticker.ImageTouchListener;
import app.calli.util.Utils;

public class ColorPickerActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Both back and confirm pass this value back unchanged in the result.
     */
    public String way;
    /**
     * color starts white, but onCreate replaces it with the "color" extra, or 0 if that is absent;
     * confirm returns it as "pixel".
     */
    public int color = Color.WHITE, visiblePosition = 0;
    public SharedPreferences preferences;
    /**
     * Confirmation counter kept in the activity's preferences; whether it is odd or even decides
     * whether the ad path runs.
     */
    public int clickCount;
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    public Bitmap bitmap;
    public ImageView putColorView;
    public TouchImageView baseImageView;
    public float scale;

    public void loadBannerAd(String key) {
        RelativeLayout adLayout = findViewById(R.id.adView);
        AdView adView = new AdView(ColorPickerActivity.this);
        AdSize adSize = Utils.getAdSize(this);
        adView.setAdSize(adSize);
        adView.setAdUnitId(key);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A first failed load starts one fresh AdView with the same "second_banner" key;
                // a second failure leaves adLayout as it is.
                if (adLayout.getChildCount() < 2) {
                    loadBannerAd(Utils.getPreference(ColorPickerActivity.this, "second_banner"));
                }
            }
        });
        // The view is added before loading, so the child count seen by the failure callback
        // already includes it: 1 after the first attempt, 2 after the retry.
        adLayout.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back still reports RESULT_OK, but with pixel 0 in place of the chosen colour.
        finishWithResult(0, way, visiblePosition);
        super.onBackPressed();
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picker);

        ActionBar actionBar = getSupportActionBar();

        ColorDrawable actionBarColorDrawable = new ColorDrawable(Color.parseColor("#FFFFFF"));
        actionBar.setBackgroundDrawable(actionBarColorDrawable);
        actionBar.setTitle("Pick Color");
        actionBar.setDisplayHomeAsUpEnabled(true);

        preferences = getPreferences(MODE_PRIVATE);
        // The counter defaults to 1 on a first visit, so the first confirmation takes the direct
        // path.
        clickCount = preferences.getInt(null, 1);

        loadBannerAd(Utils.getPreference(ColorPickerActivity.this, "second_banner"));
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");

        String adId = Utils.getPreference(this, "third_interstitial");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adReq = builder.build();

        InterstitialAd.load(this, adId, adReq, new ColorPickerAdLoader(this));

        Intent intent = getIntent();
        way = intent.getStringExtra("way");
        // Read under "visiPosition" but returned under "visiblePosition".
        visiblePosition = intent.getIntExtra("visiPosition", 0);
        color = intent.getIntExtra("color", 0);
        String uripath = getIntent().getStringExtra("uripath");

        bitmap = BitmapFactory.decodeFile(uripath);
        baseImageView = findViewById(R.id.img_base);
        putColorView = findViewById(R.id.img_putcolor);
        baseImageView.setImageBitmap(bitmap);
        putColorView.setBackgroundColor(color);

        baseImageView.setOnTouchListener(new ImageTouchListener(this));
    }

    /**
     * Packs the three values under the keys "pixel", "way" and "visiblePosition", sets RESULT_OK
     * and finishes.
     */
    public void finishWithResult(int pixel, String way, int visiblePosition) {
        Bundle conData = new Bundle();
        conData.putInt("pixel", pixel);
        conData.putString("way", way);
        conData.putInt("visiblePosition", visiblePosition);
        Intent intent = new Intent();
        intent.putExtras(conData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.m_ok) {
            // With a stored count of 1 the value is odd, so the activity finishes at once; the
            // count is then saved as 2, so the next confirmation is even and takes the ad path.
            if (clickCount % 2 == 0) {
                // Every second confirmation shows the ad dialog before leaving
                DialogUtil.showAndCreateHandler(progressDialog).postDelayed(() -> {
                    progressDialog.dismiss();
                    // If no interstitial has been stored by the time the delay ends, the colour is
                    // returned without an ad.
                    if (interstitialAd != null) {
                        interstitialAd.show(ColorPickerActivity.this);
                    } else {
                        finishWithResult(color, way, visiblePosition);
                    }
                }, 1000);
            } else {
                finishWithResult(color, way, visiblePosition);
            }

            // This still runs after finishWithResult, because finish() only schedules the
            // activity's end; the new count is saved for the next visit.
            clickCount++;
            preferences.edit().putInt(null, clickCount).apply();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
