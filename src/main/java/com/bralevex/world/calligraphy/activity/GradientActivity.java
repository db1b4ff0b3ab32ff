/*
 * Edits a gradient live. onCreate parses the incoming extras into colors, orientation and radius.
 * Each control (the colour dialogs, the orientation button, the seek bar) changes one of those
 * fields and redraws the preview through makeGradient. Apply writes the three fields back in the
 * same string and int formats they arrived in, so a value passes through unchanged when the user
 * only opens and applies. parseColors and makeGradient are static and use no instance state.
 * Banner and interstitial loading start only after the first preview is drawn.
 */
package com.bralevex.world.calligraphy.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bralevex.world.calligraphy.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.calli.util.Utils;
import app.calligraphy.handlers.AdLoadCallback;
import app.calligraphy.handlers.GradientAdCallback;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Picks a two-colour gradient for the editor's canvas (request 110). It reads and returns the
 * extras "colors" ("from:to", unpadded ARGB hex), "ortnIs" (GradientDrawable.Orientation index as
 * a string) and "prog_radious" (0 = linear, else a radial gradient of that percent of the width).
 */
public class GradientActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * The editor's gradient menu entry starts this screen with request code 110, and the result
     * comes back under the same code.
     */
    public static int REQUEST_CODE = 110;

    /**
     * Only read when Apply is pressed; while it is still null, Apply finishes without showing an
     * ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * Two ARGB ints, edited in place: index 0 is set by btnFromColor and index 1 by btnToColor.
     */
    public int[] colors;
    /**
     * orientation indexes GradientDrawable.Orientation.values(), which has 8 entries (0 to 7).
     * radius is the seek bar's progress, and 0 selects a linear gradient.
     */
    public int orientation, radius;
    public View preview;

    // Long.parseLong takes the 8-digit hex of colours with the top bit set and the shorter hex of
    // colours with alpha below 0x10, which Color.parseColor rejects.
    public static int[] parseColors(String colors) {
        String[] hex = colors.split(":");
        // Example: "ffff0000" parses to the long 4294901760, and the int cast keeps its low 32
        // bits, giving 0xFFFF0000. A string without ':' splits into one element, so hex[1] throws
        // ArrayIndexOutOfBoundsException.
        return new int[]{(int) Long.parseLong(hex[0], 16), (int) Long.parseLong(hex[1], 16)};
    }

    public static GradientDrawable makeGradient(int[] colors, int orientation, int radius, int width) {
        // The index follows the enum's declaration order: 0 TOP_BOTTOM, 1 TR_BL, 2 RIGHT_LEFT and
        // so on. An index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.values()[orientation], colors);
        if (radius > 0) {
            gradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            // The radius is a percent of the given width. For example, width 1080 and radius 30
            // give 1080 * 30 / 100f = 324 px. The float divisor keeps the fraction.
            gradient.setGradientRadius(width * radius / 100f);
        }
        return gradient;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gradient);
        getSupportActionBar().setTitle("Gradient");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // A missing "colors" or "ortnIs" extra gives null, which fails in split or parseInt. A
        // missing "prog_radious" falls back to 0, a linear gradient.
        colors = parseColors(intent.getStringExtra("colors"));
        orientation = Integer.parseInt(intent.getStringExtra("ortnIs"));
        radius = intent.getIntExtra("prog_radious", 0);

        preview = findViewById(R.id.gradientPreview);
        SeekBar radiusSeek = findViewById(R.id.radiusSeek);
        // The progress is set before the listener is attached, so no onProgressChanged fires here.
        // The explicit updatePreview below draws the first preview instead.
        radiusSeek.setProgress(radius);
        radiusSeek.setOnSeekBarChangeListener(this);
        findViewById(R.id.btnFromColor).setOnClickListener(this);
        findViewById(R.id.btnToColor).setOnClickListener(this);
        findViewById(R.id.btnOrientation).setOnClickListener(this);
        findViewById(R.id.btnApply).setOnClickListener(this);
        // preview must already be looked up, because updatePreview dereferences it.
        updatePreview();

        AdView adView = new AdView(this);
        adView.setAdSize(Utils.getAdSize(this));
        adView.setAdUnitId(Utils.getPreference(this, "third_banner"));
        adView.setAdListener(new GradientAdCallback(this));
        ((RelativeLayout) findViewById(R.id.adView)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        InterstitialAd.load(this, Utils.getPreference(this, "third_interstitial"), new AdRequest.Builder().build(), new AdLoadCallback(this));
    }

    public void updatePreview() {
        // The radius is scaled by the display width, not the preview's own width, so the gradient
        // keeps one size whatever the preview's layout.
        preview.setBackground(makeGradient(colors, orientation, radius, getResources().getDisplayMetrics().widthPixels));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnFromColor || id == R.id.btnToColor) {
            // Both colour buttons share one dialog path, and index selects which end of the
            // gradient the chosen colour replaces.
            final int index = id == R.id.btnFromColor ? 0 : 1;
            new AmbilWarnaDialog(this, colors[index], new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    // Only OK writes a colour; cancelling leaves the array as it was.
                    colors[index] = color;
                    updatePreview();
                }
            }).show();
        } else if (id == R.id.btnOrientation) {
            // Cycles through all 8 orientations: 0 becomes 1, and 7 wraps to 0.
            orientation = (orientation + 1) % GradientDrawable.Orientation.values().length;
            updatePreview();
        } else if (id == R.id.btnApply) {
            Intent result = new Intent();
            result.putExtra("profile", "Gradient");
            // Integer.toHexString drops leading zeros, so 0x05ABCDEF goes back as "5abcdef". That
            // is the same form parseColors accepts, so the string round-trips.
            result.putExtra("colors", Integer.toHexString(colors[0]) + ":" + Integer.toHexString(colors[1]));
            result.putExtra("ortnIs", String.valueOf(orientation));
            result.putExtra("prog_radious", radius);
            setResult(RESULT_OK, result);
            finish();
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a setProgress call from code also changes the radius and
        // redraws.
        radius = progress;
        updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // No setResult is called here, so the caller gets the default RESULT_CANCELED and
            // keeps its current background.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
