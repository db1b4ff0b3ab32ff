/*
 * Launch screen that starts the mobile ads SDK, then checks for a network. With a connection, it
 * fetches and activates remote config and passes the result to RemoteConfigFetchListener. Without
 * one, it shows a snackbar that stays up and offers a reload action.
 */
package com.bralevex.world.calligraphy.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.bralevex.world.calligraphy.R;

import app.calligraphy.handlers.RemoteConfigFetchListener;
import app.calligraphy.handlers.SplashCallback;
import listeners.ReloadClickListener;

import app.calli.util.Utils;

@SuppressLint("CustomSplashScreen")

public class SplashActivity extends AppCompatActivity {
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Ads are initialized here at launch, before later screens request any ads.
        MobileAds.initialize(this, SplashCallback.instance);

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);

        if (Utils.isNetworkAvailable(getApplicationContext())) {
            remoteConfig = FirebaseRemoteConfig.getInstance();
            // A minimum fetch interval of 0 means a fetch is never answered from a cached result
            // just because it is recent.
            remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
            // The listener is tied to this activity, so it is removed if the activity stops before
            // the fetch completes.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigFetchListener(this));
        } else {
            String stringMessage = "No Internet Connection!";
            String btnText = "RELOAD";
            // LENGTH_INDEFINITE keeps the message up until its action is used or it is dismissed.
            Snackbar snackbar = Snackbar.make(coordinatorLayout, stringMessage, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(btnText, new ReloadClickListener(this));
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.red));
            snackbar.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity and those below it in the task that share its affinity, so back
        // exits instead of going to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
