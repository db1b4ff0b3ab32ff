/*
 * Drives each background screen directly from the intent the editor would send, then feeds its
 * result back into a real CalligraphyActivity with receiveResult and checks the drawn canvas
 * pixels. Graphics run in native mode, so bitmaps hold real rendered colours. AsyncTasks run
 * inline, and the paused main looper is advanced by hand with idle or idleFor. Colour checks use
 * loose thresholds, so scaling and anti-aliasing do not break them.
 */
package com.bralevex.world.calligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.CropActivity;
import com.bralevex.world.calligraphy.activity.GradientActivity;
import com.bralevex.world.calligraphy.activity.MoreBGsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.calli.util.DisplayUtils;
import gallery.BackgroundsFragment;

/**
 * The background screens (MoreBGsActivity, CropActivity with its crop view, GradientActivity) and
 * the editor's background menu that starts them and paints their results.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundsTest {

    @Before
    public void setUp() {
        // Runs each AsyncTask's background work at once on the test thread; work posted back to
        // the main looper still needs idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        // Runs only the tasks due at the current clock time; delayed posts need idleFor to move
        // the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MoreBGsActivity moreBgs() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // views are laid out before idle().
        MoreBGsActivity activity = Robolectric.buildActivity(MoreBGsActivity.class).setup().get();
        idle();
        return activity;
    }

    static GridView grid(MoreBGsActivity activity, int page) {
        // Reaches each page's fragment through the pager adapter, so a test can click grid items
        // without swiping to the page.
        return ((BackgroundsFragment) activity.pagerAdapter.getItem(page)).gridView;
    }

    /** Writes a 200x100 PNG, left half red, right half blue. */
    static Uri picture(File file) throws Exception {
        // Written as PNG at quality 100, which is lossless, so the decoded halves stay pure red
        // and blue with the boundary at x = 100.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) for (int y = 0; y < 100; y++) picture.setPixel(x, y, Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static CropActivity crop() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture.png");
        // The crop screen reads the picture's URI as a string extra under "picture", the same form
        // the editor sends.
        Intent intent = new Intent().putExtra("picture", picture(file).toString());
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    /** Drags on the crop view, which shows a width x height picture fitted and centred, from one picture point to another. */
    static void drag(View view, int width, int height, float fromX, float fromY, float toX, float toY) {
        // Example: a 400x300 view showing a 200x100 picture gives s = min(2, 3) = 2, left = 0 and
        // top = 50, so picture point (100, 50) is touched at (200, 150).
        float s = Math.min((float) view.getWidth() / width, (float) view.getHeight() / height);
        float left = (view.getWidth() - width * s) / 2, top = (view.getHeight() - height * s) / 2;
        // A single move between down and up is enough for the drag; every event uses time 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left + fromX * s, top + fromY * s, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, left + toX * s, top + toY * s, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, left + toX * s, top + toY * s, 0));
    }

    static Bitmap draw(View view) {
        // The view must already have a non-zero size, or createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean reddish(int c) {
        // Loose bounds, so pixels that were scaled or lightly blended still count as red or blue.
        return Color.red(c) > 200 && Color.blue(c) < 60;
    }

    static boolean bluish(int c) {
        return Color.blue(c) > 200 && Color.red(c) < 60;
    }

    @Test
    public void moreBackgroundsShowsCategoriesPerTab() throws Exception {
        MoreBGsActivity activity = moreBgs();
        // The title follows the selected tab: tab 0 shows "Abstract" at start, and tab 2 later
        // shows "Paint".
        assertEquals(9, activity.tabLayout.getTabCount());
        assertEquals("Abstract", activity.getSupportActionBar().getTitle());
        TextView name = activity.tabLayout.getTabAt(4).getCustomView().findViewById(R.id.cat_name);
        assertEquals("Food & Drink", name.getText().toString());
        LaunchTest.screenshot(activity, "4-more-backgrounds");

        activity.tabLayout.getTabAt(2).select();
        // Lets the pager and title update that the tab selection posted run before they are
        // checked.
        idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("Paint", activity.getSupportActionBar().getTitle());
        assertEquals(30, grid(activity, 2).getCount());
    }

    @Test
    public void everyThirdPickWaitsBehindShowAds() {
        // Activity.getPreferences uses the file named after the class relative to the app package,
        // "activity.MoreBGsActivity". commit() writes it before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("activity.MoreBGsActivity", 0).edit().putInt(null, 3).commit();
        MoreBGsActivity activity = moreBgs();
        // Position 3 on page 0 is the fourth entry, which comes back as "ab4".
        grid(activity, 0).performItemClick(null, 3, 3);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The result only arrives after the dialog's delay, so the activity is still open until
        // the clock moves one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals("ab4", shadowOf(activity).getResultIntent().getStringExtra("serverbgurl"));
        assertFalse(dialog.isShowing());
        // The stored counter moves from 3 to 4 once the pick goes through.
        assertEquals(4, activity.getPreferences(0).getInt(null, 1));
    }

    @Test
    public void backCancelsMoreBackgroundsAndCrop() throws Exception {
        MoreBGsActivity activity = moreBgs();
        activity.viewPager.setCurrentItem(3);
        // From page 3, the first back press returns to page 0 without finishing.
        activity.onBackPressed();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The second back press finishes with no result intent at all.
        assertNull(shadowOf(activity).getResultIntent());

        CropActivity crop = crop();
        // The Up button on the crop screen also cancels.
        shadowOf(crop).clickMenuItem(android.R.id.home);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    @Test
    @Config(qualifiers = "ldpi")
    public void cropRotatesAndReturnsTheFramedRegion() throws Exception {
        CropActivity activity = crop();
        // 90 degrees clockwise: the 200x100 picture stands 100x200, its red left half on top
        shadowOf(activity).clickMenuItem(R.id.m_rotate);
        // the bottom-right corner in to (60, 150), then the frame moved by (20, 30)
        drag(activity.cropImageView, 100, 200, 100, 200, 60, 150);
        drag(activity.cropImageView, 100, 200, 30, 50, 50, 80);
        LaunchTest.screenshot(activity, "5-crop");

        // idle() after OK lets the posted save finish before the result is read.
        shadowOf(activity).clickMenuItem(R.id.m_ok);
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("croppedImagePath"));
        int percent = DisplayUtils.instance.scalePercent;
        // The saved size is the frame's size scaled by scalePercent with integer division; at 50
        // percent the 60x150 frame saves as 30x75.
        assertEquals(60 * percent / 100, saved.getWidth());
        assertEquals(150 * percent / 100, saved.getHeight());
        // framed rows 30 to 180: red down to row 100, blue below
        assertTrue(reddish(saved.getPixel(saved.getWidth() / 2, 60 * percent / 100)));
        assertTrue(bluish(saved.getPixel(saved.getWidth() / 2, 80 * percent / 100)));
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
        // OK is pressed without touching the picker, so the colour must come back unchanged, alpha
        // included.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Two presses move the orientation from 0 to 1 to 2.
        activity.findViewById(R.id.btnOrientation).performClick();
        activity.findViewById(R.id.btnOrientation).performClick();
        ((SeekBar) activity.findViewById(R.id.radiusSeek)).setProgress(30);
        LaunchTest.screenshot(activity, "6-gradient");
        // radial now: red in the middle, the faint colour at the corners
        Bitmap preview = draw(activity.preview);
        assertTrue(reddish(preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2)));
        // The exact alpha 0x05 at the corner shows that the 7-digit hex kept its alpha byte
        // through parsing and drawing.
        assertEquals(0x05, Color.alpha(preview.getPixel(0, 0)));
        activity.findViewById(R.id.btnApply).performClick();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The same 7-digit string comes back, because toHexString drops the leading zero again.
        // The incoming "profile" extra is not read; the result always says "Gradient".
        assertEquals("ffff0000:5abcdef", result.getStringExtra("colors"));
        assertEquals("2", result.getStringExtra("ortnIs"));
        assertEquals(30, result.getIntExtra("prog_radious", -1));
    }

    // ---- the editor side: background menu and onActivityResult ----

    static CalligraphyActivity editor() {
        // The camera permission is granted up front so the camera entry starts the capture rather
        // than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CalligraphyActivity editor = Robolectric.buildActivity(CalligraphyActivity.class).setup().get();
        // Gives the editor's delayed startup work 100 ms to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return editor;
    }

    /** Background button, then the menu entry; returns what the editor started for a result. */
    static ShadowActivity.IntentForResult menu(CalligraphyActivity editor, int entry) {
        editor.findViewById(R.id.btn_background).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each menu entry dismisses the dialog, which the next line checks.
        dialog.findViewById(entry).performClick();
        assertFalse(dialog.isShowing());
        // Null when the entry opened a dialog instead of starting a screen, as with the colour
        // entry.
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    /** Feeds a result to the editor as Android would, and returns the canvas as drawn. */
    static Bitmap result(CalligraphyActivity editor, ShadowActivity.IntentForResult started, Activity screen) {
        // The result is routed by the original intent, so the editor receives it under the request
        // code it started with.
        shadowOf(editor).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets the editor's posted redraw run before the canvas is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return draw(editor.photoLayout);
    }

    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void colourFromTheMenuFillsTheCanvas() {
        CalligraphyActivity editor = editor();
        assertNull(menu(editor, R.id.bg_color));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // the top right of the saturation/brightness square: full red at hue 0
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        idle();
        // Touching the square's top right gives full saturation and brightness. The idle() before
        // it gives the square a laid-out width.
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth(), 0, 0));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Color.RED, editor.canvasColor);
        assertEquals(Color.RED, centre(draw(editor.photoLayout)));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void moreBackgroundsPickBecomesTheCanvas() throws Exception {
        CalligraphyActivity editor = editor();
        ShadowActivity.IntentForResult started = menu(editor, R.id.bg_more);
        // The more-backgrounds entry starts that screen with request code 4.
        assertEquals(4, started.requestCode);
        MoreBGsActivity screen = Robolectric.buildActivity(MoreBGsActivity.class, started.intent).setup().get();
        screen.tabLayout.getTabAt(2).select();
        idle();
        // Position 4 on tab 2 corresponds to drawable pa5, which the checks below compare against.
        grid(screen, 2).performItemClick(null, 4, 4);
        assertTrue(screen.isFinishing());

        Bitmap canvas = result(editor, started, screen);
        LaunchTest.screenshot(editor, "7-editor-background");
        // bgType switches from its initial "Color" to "Background".
        assertEquals("Background", editor.bgType);
        Bitmap pa5 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.pa5);
        assertEquals(pa5.getPixel(0, 0), centre(canvas));
        assertEquals(pa5.getPixel(0, 0), editor.currentBitmap.getPixel(0, 0));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void galleryAndCameraPhotosAreCroppedIntoTheCanvas() throws Exception {
        CalligraphyActivity editor = editor();
        ShadowActivity.IntentForResult pick = menu(editor, R.id.bg_gallery);
        assertEquals(111, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = picture(new File(editor.getFilesDir(), "photo.png"));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult cropping = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), cropping.intent.getComponent().getClassName());
        // The picked URI is passed to CropActivity as a string, the same form crop() uses.
        assertEquals(photo.toString(), cropping.intent.getStringExtra("picture"));

        // the frame's left edge dragged onto the blue half, then OK
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropping.intent).setup().get();
        // The frame's left edge moves from x 0 to x 120, past the red/blue boundary at 100, so
        // only blue is framed.
        drag(crop.cropImageView, 200, 100, 0, 50, 120, 50);
        shadowOf(crop).clickMenuItem(R.id.m_ok);
        idle();
        assertTrue(bluish(centre(result(editor, cropping, crop))));
        assertTrue(bluish(editor.currentBitmap.getPixel(0, 0)));

        // the camera returns no data: the photo is in cameraFile
        LaunchTest.forgetFileProviderRoots();
        ShadowActivity.IntentForResult camera = menu(editor, R.id.bg_camera);
        assertEquals(113, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        picture(editor.cameraFile);
        // The camera result carries no data, so the editor must read cameraFile, which picture()
        // filled just before.
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
        cropping = shadowOf(editor).getNextStartedActivityForResult();
        // A camera photo is cropped under request code 112, not 111 as a gallery photo is.
        assertEquals(112, cropping.requestCode);
        assertEquals(Uri.fromFile(editor.cameraFile).toString(), cropping.intent.getStringExtra("picture"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void gradientBecomesTheCanvas() {
        CalligraphyActivity editor = editor();
        ShadowActivity.IntentForResult started = menu(editor, R.id.bg_gradient);
        assertEquals(110, started.requestCode);
        // The editor's default gradient runs from white to black.
        assertEquals("ffffffff:ff000000", started.intent.getStringExtra("colors"));
        GradientActivity screen = Robolectric.buildActivity(GradientActivity.class, started.intent).setup().get();
        // top-bottom turned twice: right to left, white on the right
        screen.findViewById(R.id.btnOrientation).performClick();
        screen.findViewById(R.id.btnOrientation).performClick();
        screen.findViewById(R.id.btnApply).performClick();

        Bitmap canvas = result(editor, started, screen);
        assertEquals("Gradient", editor.bgType);
        // The orientation comes back as index 2, and the second colour stays black.
        assertEquals(2, editor.gradientOrientation);
        assertEquals(0xFF000000, editor.gradientColors[1]);
        int y = canvas.getHeight() / 2;
        // x = 2 and width - 3 sample just inside the edges; the limits 20 and 235 leave room for
        // the part of the ramp already reached there.
        assertTrue(Color.red(canvas.getPixel(2, y)) < 20);
        assertTrue(Color.red(canvas.getPixel(canvas.getWidth() - 3, y)) > 235);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cancelledResultsAndMissingPermissionChangeNothing() {
        CalligraphyActivity editor = editor();
        Bitmap blank = editor.currentBitmap;
        // Every request code the background menu uses is fed a cancellation, with no data.
        for (int request : new int[]{4, 110, 111, 112, 113}) {
            editor.onActivityResult(request, Activity.RESULT_CANCELED, null);
        }
        // Same object, not just equal pixels: a cancelled result never replaces the bitmap.
        assertSame(blank, editor.currentBitmap);
        assertEquals("Color", editor.bgType);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(Color.WHITE, centre(draw(editor.photoLayout)));

        // no camera permission: it is asked for (request 10) and nothing starts
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult asked = menu(editor, R.id.bg_camera);
        // Robolectric records a permission request as a started-for-result intent with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.intent.getAction());
        assertEquals(10, asked.requestCode);
    }
}
