/*
 * Robolectric tests, drawn with native graphics on a fixed 411 by 891 dp screen, that run the
 * sticker picker and the editor's canvas layers end to end. setUp makes the pages' async folder
 * listings run inline, so only their posted results wait on the main looper, which idle() advances
 * after each step. The helpers build a picker or an editor, hand the editor a picker result with
 * place(), send synthetic touch streams through the window with drag(), and read a layer's drawn
 * centre pixel with imageColor(). Pick counters live in each activity's preferences under a null
 * key with 1 as the default. Layer order is read as canvasLayout child order, where child 0 is
 * drawn first and so sits underneath.
 */
package com.bralevex.world.calligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.StickerActivity;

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

import java.time.Duration;

import app.calli.util.Utils;
import app.sticker.StickerFrame;
import gallery.StickerFragment;

/** Stickers and layers: the picker, image layers on the editor's canvas and the layers list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StickerLayersTest {

    private static void idle() {
        // A fixed 100 ms of looper time; every helper calls it so posted results settle before
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The pages' folder listings run at once; their results are posted to the main looper. */
    @Before
    public void setUp() {
        // Must run before any picker is built, so the first page's listing already runs inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static StickerActivity picker(Intent intent) {
        // Tests pass either the editor's request intent, so the picker gets the same extras, or
        // null.
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static StickerFragment page(StickerActivity activity) {
        // The shown page is found by the pager's current index.
        return (StickerFragment) activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());
    }

    /** The first cell of the shown page's grid, once its listing is shown. */
    private static View firstCell(StickerActivity activity) {
        idle();
        // If the listing is empty there is no child, so a following performClick throws.
        return page(activity).recyclerView.getChildAt(0);
    }

    private static CalligraphyActivity editor() {
        CalligraphyActivity editor = Robolectric.buildActivity(CalligraphyActivity.class).setup().get();
        idle();
        return editor;
    }

    /** The editor gets the picker's result for its sticker request. */
    private static StickerFrame place(CalligraphyActivity editor, String path, String kind) {
        // These are the two extras the picker returns: the asset path and the kind, "white" or
        // "colored".
        Intent data = new Intent().putExtra("emojipath", path).putExtra("StickerIdentifyPath", kind);
        editor.onActivityResult(CalligraphyActivity.REQUEST_STICKER, Activity.RESULT_OK, data);
        idle();
        // A new layer is appended as the last child, so it is drawn on top.
        return (StickerFrame) editor.canvasLayout.getChildAt(editor.canvasLayout.getChildCount() - 1);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, with a meta state of 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool after dispatch.
        event.recycle();
    }

    /** A finger put on the centre of target, moved by dx, dy in steps and lifted, as the window gets it. */
    private static void drag(Activity activity, View target, float dx, float dy) {
        int[] at = new int[2];
        // Window coordinates are used because events go to the decor view, which routes them to
        // whatever view lies topmost at that point, handles included.
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        touch(window, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 8; i++) {
            // The finger moves in eight equal steps; for a dx of 60 that is 7.5, 15 and so on up
            // to 60.
            touch(window, MotionEvent.ACTION_MOVE, x + dx * i / 8, y + dy * i / 8);
            // A 20 ms gap between moves gives the gesture handlers events spread over time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        touch(window, MotionEvent.ACTION_UP, x + dx, y + dy);
        idle();
    }

    /** The centre pixel of the layer's image as drawn (tint included). */
    private static int imageColor(StickerFrame frame) {
        // Child 1 of a frame is the image view, as the first test's ImageView cast also shows.
        View image = frame.getChildAt(1);
        // Bitmap.createBitmap throws if the view has not been laid out to a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the view applies its tint, so the pixel shows the colour the user sees.
        image.draw(new Canvas(bitmap));
        return bitmap.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    @Test
    public void stickerButtonPicksAStickerThatLandsOnTheCanvas() {
        CalligraphyActivity editor = editor();
        // a text colour from the palette; "white" stickers take it
        ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.palette_text)).getChildAt(0)).getChildAt(2).performClick();
        editor.findViewById(R.id.btn_sticker).performClick();
        // The request is queued by startActivityForResult; its intent is reused to build the
        // picker.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(StickerActivity.class.getName(), request.intent.getComponent().getClassName());

        StickerActivity picker = picker(request.intent);
        // Tab 1's first cell is the white circle from s02_art, as the extras below confirm.
        picker.tabLayout.getTabAt(1).select();
        firstCell(picker).performClick();
        assertTrue(picker.isFinishing());
        Intent data = shadowOf(picker).getResultIntent();
        assertEquals("Stickers/s02_art/circle.png", data.getStringExtra("emojipath"));
        assertEquals("white", data.getStringExtra("StickerIdentifyPath"));
        // the pick counter goes from its default 1 to 2
        assertEquals(2, picker.getPreferences(0).getInt(null, 1));

        // receiveResult matches the request by its intent and calls the editor's onActivityResult.
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), data);
        idle();
        assertEquals(1, editor.canvasLayout.getChildCount());
        StickerFrame frame = (StickerFrame) editor.canvasLayout.getChildAt(0);
        assertTrue(frame.getBorderVisibility());
        assertSame(frame, editor.touchedView);
        assertEquals(ImageView.ScaleType.FIT_CENTER, ((ImageView) frame.getChildAt(1)).getScaleType());
        assertNotEquals(Color.WHITE, editor.textColor);
        // Since textColor is not white, this equality shows a "white" sticker is tinted rather
        // than drawn as it is.
        assertEquals(editor.textColor, imageColor(frame));
    }

    @Test
    public void placedStickerKeepsItsColoursAndDragsScalesRotatesAndDeletes() {
        CalligraphyActivity editor = editor();
        // Back in the picker: nothing is added
        editor.onActivityResult(CalligraphyActivity.REQUEST_STICKER, Activity.RESULT_CANCELED, null);
        assertEquals(0, editor.canvasLayout.getChildCount());

        StickerFrame frame = place(editor, "Stickers/s10_love/circle.png", "colored");
        // A pixel read from the asset itself; a "colored" sticker must draw the same colour at its
        // centre, so it is left untinted.
        int pink = Utils.loadAssetBitmap(editor, "Stickers/s10_love/circle.png").getPixel(32, 32);
        assertEquals(pink, imageColor(frame));

        float x = frame.getX(), y = frame.getY();
        drag(editor, frame, 60, 40);
        // A tolerance of 1 px absorbs float rounding over the eight steps.
        assertEquals(x + 60, frame.getX(), 1);
        assertEquals(y + 40, frame.getY(), 1);

        int width = frame.getWidth();
        drag(editor, frame.scaleIcon, 20, 20);
        // A 20 by 20 drag on the scale handle makes the frame 40 px wider, twice the x drag.
        assertEquals(width + 40, frame.getWidth(), 2);

        drag(editor, frame.rotateIcon, 0, 60);
        // With a delta of 5, the rotation must differ from 0 by more than 5 degrees.
        assertNotEquals(0f, frame.getRotation(), 5f);

        frame.deleteIcon.performClick();
        assertEquals(0, editor.canvasLayout.getChildCount());
    }

    @Test
    public void layersListReordersTheCanvasAndLocksALayer() {
        CalligraphyActivity editor = editor();
        StickerFrame bottom = place(editor, "Stickers/s01_popart/square.png", "colored");
        // Moves the first layer aside so its body no longer covers the centre of the next one,
        // whose touches must still reach it after it is reordered beneath.
        drag(editor, bottom, 200, 0);
        StickerFrame top = place(editor, "Stickers/s07_shape/circle.png", "white");
        editor.findViewById(R.id.btn_layers).performClick();
        idle();
        RecyclerView rows = editor.layerFragment.dragListView.getRecyclerView();
        // One row per layer.
        assertEquals(2, rows.getChildCount());

        // the first row (the bottom layer) dragged below the second by its handle
        View handle = rows.getChildAt(0).findViewById(R.id.drag_handle);
        // A drag of one and a half rows carries the first row past the second, and the canvas
        // order swaps to match.
        drag(editor, handle, 0, rows.getChildAt(0).getHeight() * 1.5f);
        assertSame(top, editor.canvasLayout.getChildAt(0));
        assertSame(bottom, editor.canvasLayout.getChildAt(1));

        // the lock icon of the row of "top" (selected), now first
        ImageView lock = rows.getChildAt(0).findViewById(R.id.img_lock);
        // An alpha of 0.25 marks an unlocked layer and 1 a locked one.
        assertEquals(0.25f, lock.getAlpha(), 0);
        lock.performClick();
        assertFalse(top.touchEnabled);
        assertEquals(1f, lock.getAlpha(), 0);
        editor.findViewById(R.id.btn_layers).performClick();
        idle();
        // A second press on the layers button closes the list and clears layerFragment.
        assertNull(editor.layerFragment);

        // locked: the body stays put, the handles still work
        float x = top.getX();
        drag(editor, top, 50, 0);
        // A tolerance of 0: a locked body does not move at all.
        assertEquals(x, top.getX(), 0);
        int width = top.getWidth();
        drag(editor, top.scaleIcon, 10, 10);
        // A 10 by 10 drag on the scale handle makes it 20 px wider, even while locked.
        assertEquals(width + 20, top.getWidth(), 2);

        // unlocked again from the list (the scale touch brought "top" to the top): the body drags
        editor.findViewById(R.id.btn_layers).performClick();
        idle();
        // The scale touch moved "top" to the last child, so its row is now index 1.
        assertSame(top, editor.canvasLayout.getChildAt(1));
        lock = editor.layerFragment.dragListView.getRecyclerView().getChildAt(1).findViewById(R.id.img_lock);
        assertEquals(1f, lock.getAlpha(), 0);
        lock.performClick();
        assertTrue(top.touchEnabled);
        editor.findViewById(R.id.btn_layers).performClick();
        idle();
        x = top.getX();
        drag(editor, top, 50, 0);
        // Unlocked again, the body follows the full 50 px drag.
        assertEquals(x + 50, top.getX(), 1);
    }

    @Test
    public void tabsPairTitlesIconsFoldersAndKinds() {
        // Opened without an intent; the tab count matches the 13 category names.
        StickerActivity activity = picker(null);
        assertEquals(13, activity.tabLayout.getTabCount());
        for (int i = 0; i < 13; i++) {
            String title = StickerActivity.categoryNames[i];
            TextView name = activity.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.cat_name);
            assertEquals(title, name.getText().toString());
            // getIdentifier returns 0 when no drawable has that name.
            assertTrue(activity.getResources().getIdentifier(activity.iconNames[i], "drawable", activity.getPackageName()) != 0);
            // page i lists the i-th sorted folder, named after tab i
            Bundle args = activity.pagerAdapter.getItem(i).getArguments();
            String folder = args.getString("stickernm");
            // For example, a title with spaces must match a folder name ending in its lowercase
            // form with the spaces removed.
            assertTrue(folder, folder.endsWith(title.toLowerCase().replace(" ", "")));
            // the "white" (tintable) sets hold white shapes
            Bitmap shape = Utils.loadAssetBitmap(activity, "Stickers/" + folder + "/circle.png");
            // The kind is "white" exactly when the asset's sampled pixel is white; the folder name
            // is the failure message.
            assertEquals(folder, args.getString("identifySticker").equals("white"), shape.getPixel(32, 32) == Color.WHITE);
        }

        // Selecting a tab moves the pager and sets the toolbar title.
        activity.tabLayout.getTabAt(4).select();
        idle();
        assertEquals(4, activity.viewPager.getCurrentItem());
        assertEquals("Summer", activity.getSupportActionBar().getTitle());
        // Going the other way, moving the pager selects the matching tab and sets the title too.
        activity.viewPager.setCurrentItem(6);
        idle();
        assertEquals(6, activity.tabLayout.getSelectedTabPosition());
        assertEquals("Shape", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void everyFourthPickWaitsASecondBehindTheAdDialog() {
        // Seeds the picker's counter with 4 under the name Activity.getPreferences uses; that
        // value takes the dialog path.
        RuntimeEnvironment.getApplication().getSharedPreferences("activity.StickerActivity", 0).edit().putInt(null, 4).commit();
        StickerActivity activity = picker(null);
        firstCell(activity).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Show Ads...", shadowOf((ProgressDialog) dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        // The counter is written as 5 before the activity finishes.
        assertEquals(5, activity.getPreferences(0).getInt(null, 1));

        // After one second the dialog closes, the activity finishes, and the result holds the
        // first page's first sticker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals("Stickers/s01_popart/circle.png", shadowOf(activity).getResultIntent().getStringExtra("emojipath"));
    }
}
