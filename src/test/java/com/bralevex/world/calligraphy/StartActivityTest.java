/*
 * Robolectric tests that drive the start screen through its cards, permission results and back
 * dialog, plus the network and preference helpers in Utils. Each test grants or withholds the
 * three permissions on the shadow application, builds a fresh StartActivity with start(), clicks
 * views and reads what was launched through started() or what the snackbar says through
 * snackbarText(). The launch counter lives in the activity's preferences under a null key with 1
 * as the default. The main looper is advanced by fixed durations so that delayed launches and
 * dismissals run before the assertions.
 */
package com.bralevex.world.calligraphy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.CreationActivity;
import com.bralevex.world.calligraphy.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import app.calli.util.Utils;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The order matters: it is compared element by element with the requested array, and the
     * grant-result arrays in the denial test line up with it by position.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private Application app;
    private ConnectivityManager connectivity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Kept so the network test can install NetworkInfo entries on this manager's shadow.
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private StartActivity start() {
        // setup() runs create, start and resume, so the views exist and clicks dispatch; each call
        // gives a new activity that shares the same application preferences within a test.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static String started(StartActivity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next launch; null means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An implicit intent has no component, so it also maps to null here; tests that expect one
        // read the shadow directly.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    private static String snackbarText(StartActivity activity) {
        // a snackbar still up (from an earlier screen too) first slides away
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // If no snackbar is in the hierarchy, findViewById returns null and the next line throws a
        // NullPointerException.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    @Test
    public void createAlternatesBetweenDirectOpenAndAdsDelay() {
        // The counter starts at its default 1, so the first click takes the direct path and the
        // second takes the delayed one.
        shadowOf(app).grantPermissions(PERMISSIONS);
        StartActivity activity = start();

        // launch count 1 (odd): the editor opens at once
        activity.findViewById(R.id.cv_create).performClick();
        assertEquals(CalligraphyActivity.class.getName(), started(activity));
        // 1 after the click became 2, so the counter is written on every launch.
        assertEquals(2, activity.getPreferences(0).getInt(null, 1));

        // launch count 2 (even): "Show Ads..." for a second, then the editor
        activity.findViewById(R.id.cv_create).performClick();
        assertTrue(activity.progressDialog.isShowing());
        // Nothing is launched yet: the launch waits until the looper clock moves.
        assertNull(started(activity));
        // One second of looper time lets the delayed launch run and the dialog close together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(CalligraphyActivity.class.getName(), started(activity));
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(3, activity.getPreferences(0).getInt(null, 1));
    }

    @Test
    public void myCreationSharesTheCountAndOpensCreations() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Activity.getPreferences names its file after the local class name, so this seeds the
        // same counter with 2 before the activity reads it; commit() writes at once.
        app.getSharedPreferences("activity.StartActivity", 0).edit().putInt(null, 2).commit();
        StartActivity activity = start();

        activity.findViewById(R.id.cv_creation).performClick();
        assertNull(started(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With 2, the first creation click waits, which shows this card reads the same counter as
        // the create card.
        assertEquals(CreationActivity.class.getName(), started(activity));

        activity.findViewById(R.id.cv_creation).performClick();
        // The counter is now 3, so this click launches immediately.
        assertEquals(CreationActivity.class.getName(), started(activity));
    }

    @Test
    public void privacyPolicyOpensTheWebPage() {
        StartActivity activity = start();
        activity.findViewById(R.id.cv_policy).performClick();
        // Read from the shadow because this implicit VIEW intent has no component and started()
        // would return null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://studio.example/p/privacy-policy.html", intent.getDataString());
    }

    @Test
    public void cardsAskForPermissionsFirst() {
        // No permissions are granted in this test, so each card asks for them instead of
        // launching.
        StartActivity activity = start();
        activity.findViewById(R.id.cv_create).performClick();
        activity.findViewById(R.id.cv_creation).performClick();
        // Only the last request is inspected; assertNull below shows that neither click launched
        // anything.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(started(activity));
    }

    @Test
    public void offlineCardsOfferDataSettings() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // After this, Utils.isNetworkAvailable reports false, as the network test also checks.
        LaunchTest.offline();
        StartActivity activity = start();

        activity.findViewById(R.id.cv_create).performClick();
        assertEquals("No Internet Connection!", snackbarText(activity));
        assertNull(started(activity));
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The settings intent is implicit, so it is read from the shadow rather than through
        // started().
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.cv_creation).performClick();
        // idle() runs only tasks already due, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started(activity));
        // The counter stays at its default 1, so an offline click never touches it.
        assertEquals(1, activity.getPreferences(0).getInt(null, 1));
    }

    @Test
    public void deniedPermissionsExplainAndAskAgain() {
        StartActivity activity = start();
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED; a single denied entry is enough
        // to take the denial path.
        activity.onRequestPermissionsResult(200, PERMISSIONS, new int[]{0, -1, 0});
        assertEquals("Permission Denied!!", snackbarText(activity));

        // This returns the most recently shown dialog, which is the explanation shown after the
        // denial.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You need to allow permissions",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work posted by the click run before the new request is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);

        // A separate activity is used so the first screen's denial snackbar does not affect this
        // text.
        StartActivity granted = start();
        granted.onRequestPermissionsResult(200, PERMISSIONS, new int[]{0, 0, 0});
        assertEquals("Permission Granted", snackbarText(granted));
    }

    @Test
    public void backShowsExitDialogWhoseButtonsStayOrLeave() {
        StartActivity activity = start();
        // The exit dialog is an app layout with lout_no and lout_exit views rather than an
        // AlertDialog with standard buttons.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lout_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Each back press builds a new dialog, so the latest one is fetched again.
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.lout_exit).performClick();
        assertFalse(exit.isShowing());
        // no Play Store here: the review request fails and the app still closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkCountsOnlyWifiOrMobile() {
        LaunchTest.offline();
        assertFalse(Utils.isNetworkAvailable(app));
        // A connected, available ethernet entry still leaves the result false.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_ETHERNET, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true, true));
        assertFalse(Utils.isNetworkAvailable(app));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // Adding a connected Wi-Fi entry is enough to make it true.
        assertTrue(Utils.isNetworkAvailable(app));
    }

    @Test
    public void adUnitPreferenceDefaultsToOne() {
        // An unset key returns the string "1".
        assertEquals("1", Utils.getPreference(app, "first_native"));
    }
}
