package com.bralevex.world.calligraphy.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Picks a two-colour gradient for the editor's canvas (request 110).
 */
public class GradientActivity extends AppCompatActivity {
    public static int REQUEST_CODE = 110;

    public InterstitialAd interstitialAd;
}
