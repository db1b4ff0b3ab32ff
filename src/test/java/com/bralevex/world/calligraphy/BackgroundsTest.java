package com.bralevex.world.calligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bralevex.world.calligraphy.activity.CropActivity;
import com.bralevex.world.calligraphy.activity.GradientActivity;
import com.bralevex.world.calligraphy.activity.MoreBGsActivity;
import com.isseiaoki.simplecropview.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.time.Duration;

import app.calli.util.DisplayUtils;
import gallery.BackgroundsFragment;

/** The background screens: MoreBGsActivity, CropActivity with its crop view, GradientActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = BackgroundsTest.KeepDescriptorOpen.class)
public class BackgroundsTest {

    /** On Java 17 Robolectric cannot reach java.io.FileDescriptor to close a native descriptor. */
    @Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
    public static class KeepDescriptorOpen {
        @Implementation
        protected static void closeAndSignalBlockedThreads(FileDescriptor fd) {
        }
    }

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MoreBGsActivity moreBgs() {
        MoreBGsActivity activity = Robolectric.buildActivity(MoreBGsActivity.class).setup().get();
        idle();
        return activity;
    }

    static GridView grid(MoreBGsActivity activity, int page) {
        return ((BackgroundsFragment) activity.pagerAdapter.getItem(page)).gridView;
    }

    /** Writes a 200x100 PNG, left half red, right half blue, and opens CropActivity on it. */
    static CropActivity crop() throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) for (int y = 0; y < 100; y++) picture.setPixel(x, y, Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("picture", Uri.fromFile(file).toString());
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    /** Drags from one bitmap point to another on the crop view. */
    static void drag(CropImageView view, float fromX, float fromY, float toX, float toY) {
        Bitmap bitmap = view.bitmap;
        float s = Math.min((float) view.getWidth() / bitmap.getWidth(), (float) view.getHeight() / bitmap.getHeight());
        float left = (view.getWidth() - bitmap.getWidth() * s) / 2, top = (view.getHeight() - bitmap.getHeight() * s) / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left + fromX * s, top + fromY * s, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, left + toX * s, top + toY * s, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, left + toX * s, top + toY * s, 0));
    }

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean reddish(int c) {
        return Color.red(c) > 200 && Color.blue(c) < 60;
    }

    static boolean bluish(int c) {
        return Color.blue(c) > 200 && Color.red(c) < 60;
    }

    @Test
    public void moreBackgroundsShowsCategoriesAndReturnsThePick() throws Exception {
        MoreBGsActivity activity = moreBgs();
        assertEquals(9, activity.tabLayout.getTabCount());
        assertEquals("Abstract", activity.getSupportActionBar().getTitle());
        TextView name = activity.tabLayout.getTabAt(4).getCustomView().findViewById(R.id.cat_name);
        assertEquals("Food & Drink", name.getText().toString());
        LaunchTest.screenshot(activity, "4-more-backgrounds");

        activity.tabLayout.getTabAt(2).select();
        idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("Paint", activity.getSupportActionBar().getTitle());
        assertEquals(30, grid(activity, 2).getCount());

        GridView grid = grid(activity, 2);
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Background", result.getStringExtra("profile"));
        assertEquals(4, result.getIntExtra("postexturebg", -1));
        assertEquals("pa5", result.getStringExtra("serverbgurl"));
    }

    @Test
    public void everyThirdPickWaitsBehindShowAds() {
        for (int pick = 1; pick <= 3; pick++) {
            MoreBGsActivity activity = moreBgs();
            grid(activity, 0).performItemClick(null, pick, pick);
            if (pick < 3) {
                assertTrue(activity.isFinishing());
                continue;
            }
            ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertFalse(activity.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(activity.isFinishing());
            assertEquals("ab4", shadowOf(activity).getResultIntent().getStringExtra("serverbgurl"));
            assertFalse(dialog.isShowing());
            assertEquals(4, activity.getPreferences(0).getInt(null, 1));
        }
    }

    @Test
    public void backCancelsMoreBackgroundsAndCrop() throws Exception {
        MoreBGsActivity activity = moreBgs();
        activity.viewPager.setCurrentItem(3);
        activity.onBackPressed();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());

        CropActivity crop = crop();
        shadowOf(crop).clickMenuItem(android.R.id.home);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    @Test
    public void cropRotatesAndReturnsTheFramedRegion() throws Exception {
        CropActivity activity = crop();
        CropImageView view = activity.cropImageView;
        assertEquals(200, view.bitmap.getWidth());

        // 90 degrees clockwise: the red left half becomes the top half
        shadowOf(activity).clickMenuItem(R.id.m_rotate);
        assertEquals(100, view.bitmap.getWidth());
        assertEquals(200, view.bitmap.getHeight());
        // the bottom-right corner in to (60, 150), then the frame moved by (20, 30)
        drag(view, 100, 200, 60, 150);
        drag(view, 30, 50, 50, 80);
        LaunchTest.screenshot(activity, "5-crop");

        Bitmap cropped = view.getCroppedBitmap();
        assertEquals(60, cropped.getWidth());
        assertEquals(150, cropped.getHeight());
        assertTrue(reddish(cropped.getPixel(30, 60)));
        assertTrue(bluish(cropped.getPixel(30, 80)));

        shadowOf(activity).clickMenuItem(R.id.m_ok);
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("croppedImagePath"));
        int percent = DisplayUtils.instance.scalePercent;
        assertEquals(60 * percent / 100, saved.getWidth());
        assertEquals(150 * percent / 100, saved.getHeight());
    }

    @Test
    public void gradientParsesColoursAndReturnsTheChoice() throws Exception {
        // 0x05abcdef has alpha below 0x10: its hex has 7 digits
        Intent intent = new Intent().putExtra("colors", "ffff0000:5abcdef")
                .putExtra("ortnIs", "0").putExtra("prog_radious", 0).putExtra("profile", "Color");
        GradientActivity activity = Robolectric.buildActivity(GradientActivity.class, intent).setup().get();
        assertEquals(0xFFFF0000, activity.colors[0]);
        assertEquals(0x05ABCDEF, activity.colors[1]);

        activity.findViewById(R.id.btnToColor).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        activity.findViewById(R.id.btnOrientation).performClick();
        activity.findViewById(R.id.btnOrientation).performClick();
        ((SeekBar) activity.findViewById(R.id.radiusSeek)).setProgress(30);
        LaunchTest.screenshot(activity, "6-gradient");
        // radial now: red in the middle, the faint colour at the corners
        Bitmap preview = draw(activity.preview);
        assertTrue(reddish(preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2)));
        assertEquals(0x05, Color.alpha(preview.getPixel(0, 0)));
        activity.findViewById(R.id.btnApply).performClick();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ffff0000:5abcdef", result.getStringExtra("colors"));
        assertEquals("2", result.getStringExtra("ortnIs"));
        assertEquals(30, result.getIntExtra("prog_radious", -1));
    }
}
