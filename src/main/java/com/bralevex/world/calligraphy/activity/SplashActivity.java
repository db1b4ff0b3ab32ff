package com.bralevex.world.calligraphy.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.bralevex.world.calligraphy.R;

import app.calligraphy.handlers.SplashCallback;
import listeners.ReloadClickListener;

import r4.l_2;

import app.calli.util.Utils;

import w6.f_2;
import w6.k_2;
import w6.o_2;

@SuppressLint("CustomSplashScreen")

public class SplashActivity extends AppCompatActivity {
    public f_2 remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, SplashCallback.INSTANCE);

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);

        // Without a network the config fetch is skipped entirely. LENGTH_INDEFINITE keeps the
        // snackbar visible until its action is used.
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.a();
            remoteConfig = firebaseApp.d.a(o_2.class).c();
            k_2.b_2 settingsBuilder = new k_2.b_2();
            settingsBuilder.a = 0L;
            k_2 remoteConfigSettings = new k_2(settingsBuilder, null);
            f_2 settingsConfig = remoteConfig;
            l_2.a(settingsConfig.b, new w6.a_2(settingsConfig, remoteConfigSettings));
            f_2 fetchConfig = remoteConfig;
            com.google.firebase.remoteconfig.internal.a_2 fetchHandler = fetchConfig.f;
            // The interval comes from stored metadata under "minimum_fetch_interval_in_seconds",
            // with the handler's default used when nothing is stored.
            long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds",
                    com.google.firebase.remoteconfig.internal.a_2.i_3);
            fetchHandler.e.b().g(fetchHandler.c, new x6.f_2(fetchHandler, minimumFetchInterval)).o(w6.d_2.e)
                    .n(fetchConfig.b, new w6.e_2(fetchConfig)).b(this, new w6.c_2(this));
        } else {
            String stringMessage = "No Internet Connection!";
            String btnText = "RELOAD";
            Snackbar snackbar = Snackbar.make(coordinatorLayout, stringMessage, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(btnText, new ReloadClickListener(this));
            snackbar.l(ContextCompat.getColor(this, R.color.red));
            snackbar.m();
        }
    }

    /**
     * Back closes every activity below this one in the task, not just this screen.
     */
    @Override
    public void onBackPressed() {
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
