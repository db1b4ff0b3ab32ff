/*
 * Home screen with three cards. It loads a native ad, an interstitial ad and an in-app review flow
 * when created. Back opens a full-screen exit dialog that loads its own native ad into a container
 * inside the dialog. hasPermissions and askPermissions check and request storage and camera access
 * together under request code 200. The answer arrives in onRequestPermissionsResult and is
 * reported by a snackbar or a dialog.
 */
package com.bralevex.world.calligraphy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.material.snackbar.Snackbar;
import com.bralevex.world.calligraphy.R;

import app.calligraphy.handlers.ConfirmDialogListener;
import app.calligraphy.handlers.DialogDismissListener;
import handlers.NativeAdLoadedListener;
import handlers.PermissionDialogListener;
import app.calligraphy.handlers.StartAdLoader;
import app.calligraphy.handlers.StartClickListener;
import app.calligraphy.handlers.StartNetworkClickListener;
import app.calli.util.Utils;

public class StartActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public CardView createCard, creationCard, policyCard;
    public CoordinatorLayout coordinatorLayout;
    public InterstitialAd interstitialAd;

    /**
     * Points to the container in the main layout, and after back is pressed to the one inside the
     * exit dialog.
     */
    public FrameLayout nativeAdContainer;

    public ProgressDialog progressDialog;

    public SharedPreferences preferences;
    /**
     * Read from the activity's preferences in onCreate, with 1 as the default when nothing is
     * stored.
     */
    public int clickCount;

    public ReviewManager reviewManager;
    public Task<ReviewInfo> reviewTask;

    /**
     * Builds and starts a native ad load for nativeId.
     */
    public final void loadNativeAd(String nativeId) {
        // The listener gets this activity, which gives it access to nativeAdContainer.
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this, 0);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // An error occurred.
            }
        };
        // The second argument to loadAds asks for up to 3 native ads; each one that loads is
        // passed to nativeAdListener.
        new AdLoader.Builder(this, nativeId).forNativeAd(nativeAdListener).withAdListener(adListener)
                .withNativeAdOptions(new NativeAdOptions.Builder().build()).build()
                .loadAds(new AdRequest.Builder().build(), 3);
    }

    @Override
    public void onBackPressed() {
        // A new exit dialog and a new native ad request are made on each back press. "No"
        // dismisses the dialog and "exit" hands off to ConfirmDialogListener.
        Dialog dialog = new Dialog(this, R.style.ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_exit);
        RelativeLayout noButton = dialog.findViewById(R.id.lout_no);
        RelativeLayout exitButton = dialog.findViewById(R.id.lout_exit);
        nativeAdContainer = dialog.findViewById(R.id.google_native_lay1);
        String nativeId = Utils.getPreference(StartActivity.this, "first_native");
        loadNativeAd(nativeId);

        noButton.setOnClickListener(new DialogDismissListener(dialog, 4));
        exitButton.setOnClickListener(new ConfirmDialogListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_start);

        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        reviewManager = ReviewManagerFactory.create(context);
        reviewTask = reviewManager.requestReviewFlow();
        nativeAdContainer = findViewById(R.id.google_native_lay1);
        String nativeId = Utils.getPreference(StartActivity.this, "first_native");
        loadNativeAd(nativeId);


        // MODE_PRIVATE opens this activity's own preferences file.
        preferences = getPreferences(MODE_PRIVATE);
        // Uses the activity's default for first launch when no count is stored.
        clickCount = preferences.getInt(null, 1);

        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");

        String adUnitId = Utils.getPreference(StartActivity.this, "first_interstitial");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // StartAdLoader receives the loaded interstitial or the failure.
        InterstitialAd.load(this, adUnitId, adRequest, new StartAdLoader(this));
        coordinatorLayout = findViewById(R.id.coordinator);

        createCard = findViewById(R.id.cv_create);
        creationCard = findViewById(R.id.cv_creation);
        policyCard = findViewById(R.id.cv_policy);

        // The create and policy cards share one listener class, told apart by index. The creations
        // card uses a listener class of its own.
        createCard.setOnClickListener(new StartClickListener(this, 0));
        creationCard.setOnClickListener(new StartNetworkClickListener(this, 0));
        policyCard.setOnClickListener(new StartClickListener(this, 1));

    }

    /**
     * Handles request 200 from askPermissions. Indices follow the order of that request: 0 is
     * write storage, 1 is read storage and 2 is camera. A value of 0 means PERMISSION_GRANTED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant array is empty when the request is interrupted, and that case is skipped.
        if (requestCode == 200 && grantResults.length > 0) {
            boolean grantedW = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean grantedR = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean grantedC = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            // Success is reported only when all three permissions are granted; one denial shows
            // the denied path.
            if (grantedW && grantedR && grantedC) {
                Snackbar.make(coordinatorLayout, "Permission Granted", Snackbar.LENGTH_SHORT).show();
            } else {
                Snackbar.make(coordinatorLayout, "Permission Denied!!", Snackbar.LENGTH_SHORT).show();
                // The explanation dialog is only shown from API 23, where permissions are granted
                // at runtime.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String message = "You need to allow permissions";
                    PermissionDialogListener listener = new PermissionDialogListener(this);
                    new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                            .setPositiveButton("OK", listener).create().show();
                }
            }
        }
    }

    /**
     * Returns true only when write storage, read storage and camera are all granted.
     */
    public final boolean hasPermissions() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE")
                        == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA")
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests all three permissions in one prompt; the answers come back through
     * onRequestPermissionsResult with code 200.
     */
    public final void askPermissions() {
        String writePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
        String readPermission = "android.permission.READ_EXTERNAL_STORAGE";
        String cameraPermission = "android.permission.CAMERA";
        ActivityCompat.requestPermissions(this, new String[]{
                writePermission,
                readPermission,
                cameraPermission
        }, 200); // requestCode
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
