/*
 * Exercises the saved-creations grid and the share screen on files written into the app's image
 * folder on Robolectric's external storage. setUp clears FileProvider's cached roots and points
 * external storage at DCIM's parent, so content URIs resolve as they would on a device. The
 * creation helper writes tiny PNGs with chosen modification times, which set the grid order. The
 * tests tap grid items to get a bottom sheet, click its open, share, delete and cancel rows, and
 * follow the started intents. On the share screen they check the chooser, the store fallback for a
 * missing app, and the media-scan-then-send path for an installed one.
 */
package com.bralevex.world.calligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.bralevex.world.calligraphy.activity.CreationActivity;
import com.bralevex.world.calligraphy.activity.ShareActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.calli.util.Utils;
import handlers.ScanShareListener;

@RunWith(RobolectricTestRunner.class)
public class CreationShareTest {
    /**
     * Set again in setUp, so every test gets the application and image folder of its own fresh
     * environment.
     */
    private Application app;
    private File dir;

    @Before
    public void setUp() throws Exception {
        // This must run before any content URI is built in the test; otherwise roots cached from
        // an earlier test's storage would be reused.
        LaunchTest.forgetFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        // as on a device, DCIM lies in the external storage that the FileProvider's paths name
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        // The activity lists this same folder; mkdirs is needed because fresh storage lacks it.
        dir = Utils.getImageDirectory(app);
        dir.mkdirs();
    }

    /** A saved creation as the editor writes it, modified {@code age} minutes ago; returns its name. */
    private String creation(String name, int age) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 4x4 size is only checked on the share screen, where the drawable's width must be
            // 4.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The long multiplier keeps the millisecond offset in long arithmetic; for example, age 30
        // sets the time 1,800,000 ms before now.
        file.setLastModified(System.currentTimeMillis() - age * 60_000L);
        return file.getName();
    }

    /**
     * filePaths holds full paths, so the tests compare file names only.
     */
    private static List<String> names(List<String> paths) {
        List<String> names = new ArrayList<>();
        for (String path : paths) names.add(new File(path).getName());
        return names;
    }

    private CreationActivity creations() {
        return Robolectric.buildActivity(CreationActivity.class).setup().get();
    }

    /** Taps grid item {@code position} and returns the sheet it opens. */
    private static Dialog sheet(CreationActivity activity, int position) {
        // The view argument is null and the id equals the position; the grid's listener only needs
        // the position.
        activity.gridView.performItemClick(null, position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the most recently created dialog, so every tap must open a
        // fresh, showing BottomSheetDialog.
        assertTrue(dialog instanceof BottomSheetDialog && dialog.isShowing());
        return dialog;
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void gridListsCreationsNewestFirstAndUpGoesBack() throws Exception {
        // The names sort a, b, c opposite to their ages, so an order by name instead of by time
        // would fail the check.
        String old = creation("a_old.png", 30), newest = creation("b_new.png", 1), middle = creation("c_mid.png", 10);
        CreationActivity activity = creations();

        // Ordered by age: 1, 10 and 30 minutes.
        assertEquals(Arrays.asList(newest, middle, old), names(activity.filePaths));
        assertEquals(3, activity.gridView.getAdapter().getCount());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals("Creation", activity.getSupportActionBar().getTitle());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noFolderOrNoFilesShowsTheEmptyView() {
        // The folder was just created empty, so delete succeeds and the activity finds no folder
        // at all.
        dir.delete();
        CreationActivity activity = creations();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertTrue(activity.filePaths.isEmpty());
        // With no files the adapter is never set; this differs from deleting the last file, which
        // keeps an adapter with 0 items.
        assertNull(activity.gridView.getAdapter());
    }

    @Test
    public void sheetOpensEverySecondTimeThroughAdsSharesAndCancels() throws Exception {
        creation("old.png", 5);
        // The 1-minute file is newest, so grid position 0 is new.png.
        creation("new.png", 1);
        CreationActivity activity = creations();

        // first open (count 1): ShareActivity at once with the absolute path
        Dialog dialog = sheet(activity, 0);
        dialog.findViewById(R.id.rel_open).performClick();
        assertFalse(dialog.isShowing());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), target(open));
        assertEquals(new File(dir, "new.png"), new File(open.getStringExtra("path")));

        // second open (count 2): "Show Ads..." for a second first
        sheet(activity, 0).findViewById(R.id.rel_open).performClick();
        assertTrue(activity.progressDialog.isShowing());
        // Nothing starts until the one-second delay has run on the main looper.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("new.png", new File(shadowOf(activity).getNextStartedActivity().getStringExtra("path")).getName());
        assertFalse(activity.progressDialog.isShowing());
        // Same counter scheme as the picker: a null key with default 1, now 3 after two opens.
        assertEquals(3, activity.getPreferences(0).getInt(null, 1));

        // share: the chooser around ACTION_SEND with a readable FileProvider URI
        sheet(activity, 0).findViewById(R.id.rel_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/new.png"));
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Position 1 is old.png; cancelling only closes the sheet and starts nothing.
        Dialog cancel = sheet(activity, 1);
        cancel.findViewById(R.id.rel_cancel).performClick();
        assertFalse(cancel.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deleteAsksFirstAndShowsTheEmptyViewAfterTheLast() throws Exception {
        String first = creation("first.png", 5), second = creation("second.png", 1);
        CreationActivity activity = creations();

        // No keeps the file
        sheet(activity, 0).findViewById(R.id.rel_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Delete!", ((android.widget.TextView) ask.findViewById(R.id.tv_Title)).getText().toString());
        ask.findViewById(R.id.cv_cancel).performClick();
        assertFalse(ask.isShowing());
        assertTrue(new File(dir, second).exists());

        // Yes deletes the tapped file and updates the grid
        sheet(activity, 0).findViewById(R.id.rel_delete).performClick();
        // cv_discard is the confirming button of the same dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_discard).performClick();
        assertFalse(new File(dir, second).exists());
        assertEquals(Arrays.asList(first), names(activity.filePaths));
        assertEquals(1, activity.gridView.getAdapter().getCount());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        // Deleting sends a media-scanner broadcast, and it is the first broadcast of the test.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());

        // deleting the last one leaves the empty view
        sheet(activity, 0).findViewById(R.id.rel_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_discard).performClick();
        assertFalse(new File(dir, first).exists());
        assertEquals(0, activity.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    private ShareActivity share(String path) {
        Intent intent = new Intent(app, ShareActivity.class).putExtra("path", path);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void shareScreenShowsTheImageAndOffersMore() throws Exception {
        ShareActivity activity = share(new File(dir, creation("shown.png", 1)).getPath());
        assertEquals(4, activity.saveImageView.getDrawable().getIntrinsicWidth());

        // the review request fails here without a store and nothing else happens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.moreButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // More names no package, so the chooser offers every app that can take the image.
        assertNull(send.getPackage());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/shown.png"));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appButtonsSendToInstalledAppsElseOpenTheStore() throws Exception {
        String path = new File(dir, creation("sent.png", 1)).getPath();
        ShareActivity activity = share(path);

        // not installed: the toast and the store page of that app
        activity.instaButton.performClick();
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.instagram.android", store.getDataString());
        activity.facebookButton.performClick();
        assertEquals("market://details?id=com.facebook.katana", shadowOf(activity).getNextStartedActivity().getDataString());
        // no store app either: only the toast, and the screen stays
        shadowOf(app).checkActivities(true);
        // The reset ensures the toast check reads a toast from this click, not the earlier one.
        ShadowToast.reset();
        activity.instaButton.performClick();
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(app).checkActivities(false);

        // installed: the file goes to the media scanner, and its listener sends it to that app only
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        activity.whatsAppButton.performClick();
        // The share waits for the media scan to complete, so only the scanned path is recorded and
        // nothing starts yet.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // This stands in for the scanner's callback with a null URI; the listener still builds a
        // content URI from the path and aims SEND at the given package.
        new ScanShareListener(activity, "com.whatsapp").onScanCompleted(path, null);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
