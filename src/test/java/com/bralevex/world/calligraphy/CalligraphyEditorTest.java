/*
 * Robolectric tests that drive the calligraphy editor the way a user would: each test reaches it
 * from the start screen's Create card, then clicks buttons, fills dialogs, sends touch events and
 * taps sliders, and checks the resulting sticker views, preferences, saved files and started
 * activities. The private helpers share one rule: after any action that posts work to the main
 * looper, they idle it so that layout, click handlers and posted tasks have run before anything is
 * asserted. Tests read editor fields directly, such as canvasLayout, touchedView and the seek
 * bars, rather than only what is on screen.
 */
package com.bralevex.world.calligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.ShareActivity;
import com.bralevex.world.calligraphy.activity.StartActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import app.calli.util.Utils;
import app.calligraphy.handlers.CalligraphyListener;
import app.sticker.StickerView;
import gallery.FontsFragment;

/** The editor's jobs, each from the start screen's Create card (phone-sized screen, density 1). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class CalligraphyEditorTest {

    /**
     * Advancing the paused main looper by 100 ms runs whatever the last action posted; without it,
     * dialog dismissals and layout passes would still be pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Granting storage and camera up front means no permission prompt can come between the Create
     * click and the editor launch.
     */
    private static CalligraphyActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.cv_create).performClick();
        // an even launch count first shows "Show Ads..." for a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The start screen only records the launch intent, so the editor is built from that same
        // intent and gets any extras the start screen put on it.
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(CalligraphyActivity.class.getName(), intent.getComponent().getClassName());
        CalligraphyActivity editor = Robolectric.buildActivity(CalligraphyActivity.class, intent).setup().get();
        // The extra idle lets the editor's first layout finish, so photoLayout and its children
        // have real sizes before a test measures them.
        idle();
        return editor;
    }

    /** Text button, type, OK: returns the top sticker. */
    private static StickerView addText(CalligraphyActivity editor, String text) {
        // The text dialog then appears as the latest dialog, so filling and confirming it acts on
        // the one just opened.
        editor.findViewById(R.id.btn_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_text)).setText(text);
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        // This relies on a new sticker being appended as the last child of canvasLayout, which is
        // the top of the drawing order.
        return (StickerView) editor.canvasLayout.getChildAt(editor.canvasLayout.getChildCount() - 1);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0; the event is recycled once the
        // view has handled it, because obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at a point of the view (local coordinates). */
    private static void tap(View view, float x, float y) {
        // The up event is sent right after the down at the same point, so a view that tracks
        // movement sees no drag and treats it as a click.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** A finger put on the centre of target, moved by dx, dy and lifted, as the window gets it. */
    private static void drag(CalligraphyActivity editor, View target, float dx, float dy) {
        int[] at = new int[2];
        // getLocationInWindow gives the target's top-left corner in window coordinates; for a 50
        // by 40 view at (100, 200) the finger goes down at (125, 220) and moves to (125 + dx, 220
        // + dy).
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        // Sending the events to the decor view makes the framework route them down the hierarchy
        // to whichever view is under the finger, as real input would be routed.
        View window = editor.getWindow().getDecorView();
        touch(window, MotionEvent.ACTION_DOWN, x, y);
        touch(window, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(window, MotionEvent.ACTION_UP, x + dx, y + dy);
        idle();
    }

    /** A tap on a seek bar at the given fraction of its width; returns the progress the user chose. */
    private static int slide(SeekBar seekBar, float fraction) {
        // The progress a tap yields depends on the bar's padding and thumb, so callers use the
        // returned value instead of computing it from the fraction.
        tap(seekBar, seekBar.getWidth() * fraction, seekBar.getHeight() / 2f);
        return seekBar.getProgress();
    }

    private static void swatch(CalligraphyActivity editor, int paletteId, int index) {
        ((ViewGroup) ((ViewGroup) editor.findViewById(paletteId)).getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    private static Bitmap render(View view) {
        // The view must already be laid out, because createBitmap throws when either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void opensWithABlankCanvasAtTheEditorsRatio() throws Exception {
        CalligraphyActivity editor = open();
        View free = editor.findViewById(R.id.lay_free);
        int width = editor.photoLayout.getWidth(), height = editor.photoLayout.getHeight();
        // The photo layout takes the free area's full width and may be shorter than it; for a
        // width of 500 the ratio requires a height of about 650.
        assertTrue(width == free.getWidth() && height <= free.getHeight());
        assertEquals(500f / 650f, width / (float) height, 0.01f);
        // Stickers go into canvasLayout, which sits inside photoLayout, so rendering or saving
        // photoLayout captures them.
        assertSame(editor.photoLayout, editor.canvasLayout.getParent());
        Bitmap canvas = render(editor.photoLayout);
        // Both the centre and a point just inside the bottom-left corner must be white, so the
        // blank canvas covers the whole layout.
        assertEquals(Color.WHITE, canvas.getPixel(width / 2, height / 2));
        assertEquals(Color.WHITE, canvas.getPixel(1, height - 2));
        // A screenshot of the fresh editor is kept under the name "3-editor".
        LaunchTest.screenshot(editor, "3-editor");
    }

    @Test
    public void textDialogAddsAStickerInTheEditorsStyleAndRefusesEmptyText() {
        CalligraphyActivity editor = open();
        // The colour is picked before the dialog opens so that the new sticker can be checked for
        // taking the editor's current text colour (0xFF1E88E5 at index 6).
        swatch(editor, R.id.palette_text, 6);
        editor.findViewById(R.id.btn_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.edt_text);

        // the clear icon shows with text and empties the field
        field.setText("typo");
        // Compound drawable index 2 is the end-side drawable, used here as the clear icon; it is
        // present only while the field has text.
        assertNotNull(field.getCompoundDrawables()[2]);
        // An up event 2 px inside the right edge lands on that icon; no down event is sent first.
        touch(field, MotionEvent.ACTION_UP, field.getWidth() - 2, field.getHeight() / 2f);
        assertEquals("", field.getText().toString());
        assertNull(field.getCompoundDrawables()[2]);

        // With the field empty, OK shows a toast, keeps the dialog open and adds nothing.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, editor.canvasLayout.getChildCount());

        field.setText("Hello");
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        StickerView sticker = (StickerView) editor.canvasLayout.getChildAt(0);
        assertEquals("Hello", sticker.getText());
        assertEquals(0xFF1E88E5, sticker.getTextColor());
        // The sticker's left edge starts 100 px to the left of the photo layout's centre line.
        assertEquals(editor.photoLayout.getWidth() / 2 - 100, sticker.getX(), 0);
        assertTrue(sticker.getBorderVisibility());
        assertSame(sticker, editor.touchedView);
        assertEquals(View.VISIBLE, editor.textPanel.getVisibility());
    }

    @Test
    public void touchSelectsDragsScalesRotatesNudgesAndDeletes() {
        CalligraphyActivity editor = open();
        StickerView first = addText(editor, "One");
        StickerView second = addText(editor, "Two");
        // A distinct alpha on the lower sticker lets the test check later that selecting it loads
        // its own values into the seek bars.
        first.setTextAlpha(40);

        float x = second.getX();
        // Dragging moves the sticker by exactly the finger's travel, and the dragged sticker keeps
        // the only border.
        drag(editor, second, 120, 120);
        assertEquals(x + 120, second.getX(), 0);
        assertTrue(second.getBorderVisibility());
        assertFalse(first.getBorderVisibility());

        // touching the sticker below selects it: border, on top, seek bars show its values
        drag(editor, first, 0, 0);
        assertSame(first, editor.touchedView);
        assertTrue(first.getBorderVisibility());
        assertFalse(second.getBorderVisibility());
        // With two stickers, index 1 is the top one, so selecting a sticker also brings it to the
        // front.
        assertSame(first, editor.canvasLayout.getChildAt(1));
        assertEquals(40, editor.textAlphaSeek.getProgress());

        // the scale handle grows the sticker around its centre, along its own axes once turned
        int width = first.getWidth(), left = ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).leftMargin;
        // Moving the scale handle 20 px right widens the sticker by 40 and moves its left margin
        // 20 px left, so it grows by 20 on each side and its centre stays put.
        drag(editor, first.scaleIcon, 20, 0);
        assertEquals(width + 40, first.getLayoutParams().width);
        assertEquals(left - 20, ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).leftMargin);
        drag(editor, first.rotateIcon, 0, 60);
        assertNotEquals(0, first.getRotation(), 1);
        double turn = Math.toRadians(first.getRotation());
        int height = first.getHeight();
        // These events go straight to the handle in its own local coordinates, so the 80, 80 move
        // is measured in the turned frame and not the window's.
        touch(first.scaleIcon, MotionEvent.ACTION_DOWN, 0, 0);
        touch(first.scaleIcon, MotionEvent.ACTION_MOVE, 80, 80);
        touch(first.scaleIcon, MotionEvent.ACTION_UP, 80, 80);
        // The height change follows 160 times (cos t minus sin t): at a turn of 0 it would grow by
        // 160, and at 30 degrees by about 160 × (0.866 − 0.5), roughly 59; a 3 px tolerance
        // absorbs rounding.
        assertEquals(height + 160 * (Math.cos(turn) - Math.sin(turn)), first.getLayoutParams().height, 3);

        View right = editor.findViewById(R.id.btn_right);
        View indicator = editor.findViewById(R.id.img_nudge);
        x = first.getX();
        // The indicator shows only while the nudge button is held, and one press and release
        // without idling moves the selected sticker exactly 1 px.
        touch(right, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        touch(right, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(View.GONE, indicator.getVisibility());
        assertEquals(x + 1, first.getX(), 0);

        // Deleting the selected sticker leaves the other at index 0, clears touchedView and hides
        // the text panel.
        first.deleteIcon.performClick();
        assertEquals(1, editor.canvasLayout.getChildCount());
        assertSame(second, editor.canvasLayout.getChildAt(0));
        assertNull(editor.touchedView);
        assertEquals(View.INVISIBLE, editor.textPanel.getVisibility());
    }

    @Test
    public void editUpdatesInPlaceWhileTheTextButtonCopiesTheTopStyle() {
        CalligraphyActivity editor = open();
        StickerView sticker = addText(editor, "One");
        // The new sticker is still selected, so this swatch (0xFFE53935) colours it, and a later
        // new sticker can be checked for copying that colour.
        swatch(editor, R.id.palette_text, 2);

        sticker.editIcon.performClick();
        // The edit icon raises hasPendingChange and opens the dialog prefilled with the sticker's
        // text; OK then rewrites that sticker without adding one and clears the flag.
        assertTrue(editor.hasPendingChange);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.edt_text);
        assertEquals("One", field.getText().toString());
        field.setText("Uno");
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(1, editor.canvasLayout.getChildCount());
        assertEquals("Uno", sticker.getText());
        assertFalse(editor.hasPendingChange);

        // The Text button always adds a new sticker, which takes the top sticker's colour and
        // becomes the only bordered one.
        StickerView copy = addText(editor, "Two");
        assertEquals(2, editor.canvasLayout.getChildCount());
        assertEquals("Uno", sticker.getText());
        assertEquals("Two", copy.getText());
        assertEquals(0xFFE53935, copy.getTextColor());
        assertTrue(copy.getBorderVisibility());
        assertFalse(sticker.getBorderVisibility());
    }

    /**
     * The font pages are found by category among the fragments the activity currently holds; the
     * result is null for a category whose page has not been created.
     */
    private static FontsFragment fontPage(CalligraphyActivity editor, String category) {
        for (androidx.fragment.app.Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FontsFragment && category.equals(((FontsFragment) fragment).categoryName)) {
                return (FontsFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void fontTapIsSavedAsItsAssetPathAndHighlightedAgainOnReopening() {
        CalligraphyActivity editor = open();
        StickerView sticker = addText(editor, "One");
        TabLayout tabs = editor.findViewById(R.id.tab_fonts);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Mono", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        idle();

        FontsFragment mono = fontPage(editor, "Mono");
        View row = mono.recyclerView.getChildAt(1);
        // The tap goes through the list so that its touch handling picks the item; x is the second
        // child's centre and y is half its height measured from the list's top.
        tap(mono.recyclerView, row.getX() + row.getWidth() / 2f, row.getHeight() / 2f);
        // A font is stored as "fonts/", then the category, then the file name, and the same path
        // goes to the preferences, the sticker and the editor's fontName.
        String path = "fonts/Mono/" + mono.fontNames[1];
        assertEquals(path, editor.prefs.prefs.getString("fontName", null));
        assertEquals(1, mono.fontAdapter.selectedPosition);
        assertEquals(path, sticker.getFontName());
        assertEquals(path, editor.fontName);

        // Preferences persist between activities within a test, so a fresh editor reads the saved
        // path back and highlights index 1 on the Mono page only; -1 means no item is highlighted.
        CalligraphyActivity reopened = open();
        assertEquals(1, fontPage(reopened, "Mono").fontAdapter.selectedPosition);
        assertEquals(-1, fontPage(reopened, "Light").fontAdapter.selectedPosition);
        assertEquals(path, reopened.fontName);
    }

    @Test
    public void styleToolsActOnTheBorderedStickerOnly() {
        CalligraphyActivity editor = open();
        StickerView other = addText(editor, "One");
        StickerView sticker = addText(editor, "Two");

        swatch(editor, R.id.palette_text, 2);
        assertEquals(0xFFE53935, sticker.getTextColor());
        // Text alpha here has a top of 100 (the untouched default), so a tap at a quarter of the
        // bar must give less than that.
        int alpha = slide(editor.textAlphaSeek, 0.25f);
        assertTrue(alpha < 100);
        assertEquals(alpha, sticker.getTextAlpha());

        // a shadow colour on a shadow of radius 0 raises the radius to 5
        swatch(editor, R.id.palette_shadow, 6);
        assertEquals(0xFF1E88E5, sticker.getTextShadowColor());
        assertEquals(5, sticker.getTextShadowProg());
        assertEquals(5, editor.shadowSeek.getProgress());

        // the tilt sliders keep a turn made with the rotate handle; only the Rotate slider sets it
        drag(editor, sticker.rotateIcon, 0, 60);
        float turned = sticker.getRotation();
        assertNotEquals(0, turned, 1);
        int tilt = slide(editor.rotateXSeek, 0.1f);
        assertEquals(turned, sticker.getRotation(), 0);
        assertEquals(tilt, sticker.getXRotateProg());
        // The X tilt maps progress p to 45 − p degrees on the curved text view, so p = 10 tilts it
        // to 35; the Y slider uses the same mapping.
        assertEquals(45 - tilt, sticker.curveTextView.getRotationX(), 0);
        int tiltY = slide(editor.rotateYSeek, 0.9f);
        assertEquals(tiltY, sticker.getYRotateProg());
        assertEquals(45 - tiltY, sticker.curveTextView.getRotationY(), 0);
        assertEquals(turned, sticker.getRotation(), 0);
        int z = slide(editor.rotateZSeek, 0.75f);
        // The Rotate slider sets rotation to progress minus 180, so 270 turns the sticker to 90
        // degrees and 180 leaves it upright.
        assertEquals(z - 180, sticker.getRotation(), 0);
        int curve = slide(editor.curveSeek, 0.1f);
        // The curve slider's value is stored as 250 minus the progress, so a progress of 25 is
        // kept as 225.
        assertEquals(250 - curve, sticker.getCurveRotateProg());

        swatch(editor, R.id.palette_text_bg, 4);
        assertEquals(0xFFFDD835, sticker.getBgColor());
        int bgAlpha = slide(editor.bgAlphaSeek, 0.5f);
        assertEquals(bgAlpha, sticker.getBgAlpha());
        // Background alpha is kept on a 0 to 255 scale and applied as a view alpha of progress
        // over 255, so 128 becomes about 0.502.
        assertEquals(bgAlpha / 255f, sticker.backgroundView.getAlpha(), 0.001f);

        // The sticker that was not selected keeps every default: black text, alpha 100, no shadow,
        // turn, curve or background colour, and full background alpha.
        assertEquals(Color.BLACK, other.getTextColor());
        assertEquals(100, other.getTextAlpha());
        assertEquals(0, other.getTextShadowProg());
        assertEquals(0, other.getRotation(), 0);
        assertEquals(0, other.getCurveRotateProg());
        assertEquals(0, other.getBgColor());
        assertEquals(255, other.getBgAlpha());
    }

    @Test
    public void curveBendsTheDrawnText() {
        CalligraphyActivity editor = open();
        StickerView sticker = addText(editor, "Arc");
        Bitmap straight = render(sticker.curveTextView);
        // A curve value of 200 is set directly on the sticker, skipping the slider's 250 −
        // progress mapping.
        sticker.setTextCurveRotateProg(200);
        Bitmap curved = render(sticker.curveTextView);
        // Both renders need more than 100 solid pixels, so the text is really drawn before and
        // after bending, and they must differ.
        assertTrue(ink(straight) > 100);
        assertTrue(ink(curved) > 100);
        assertFalse(straight.sameAs(curved));
    }

    /**
     * Counts pixels with alpha above 128, whatever their colour, by walking each column top to
     * bottom.
     */
    private static int ink(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += Color.alpha(bitmap.getPixel(x, y)) > 128 ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void textBackgroundImageAndTextureComeFromTheAssets() {
        CalligraphyActivity editor = open();
        StickerView sticker = addText(editor, "One");

        RecyclerView backgrounds = editor.findViewById(R.id.rv_text_bg);
        // Item positions come from the adapters, so position 1 here matches entry 1 of
        // txtBgImages, stored with the "TextBg/" prefix on both the sticker and the editor.
        backgrounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        String image = "TextBg/" + CalligraphyActivity.txtBgImages.get(1);
        assertEquals(image, sticker.getBgDrawable());
        assertEquals(image, editor.textBgId);
        assertNotNull(sticker.backgroundView.getDrawable());

        RecyclerView textures = editor.findViewById(R.id.rv_texture);
        textures.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first texture is "Texture/1.jpg" and is drawn through a shader set on the text
        // paint.
        assertEquals("Texture/1.jpg", sticker.textureName);
        assertNotNull(sticker.textView.getPaint().getShader());

        // a text colour replaces the texture
        swatch(editor, R.id.palette_text, 2);
        assertNull(sticker.textView.getPaint().getShader());
        assertEquals(0xFFE53935, sticker.getTextColor());
    }

    @Test
    public void saveWritesThePictureAndOpensShare() throws Exception {
        CalligraphyActivity editor = open();
        StickerView sticker = addText(editor, "Hi");

        editor.findViewById(R.id.btn_save).performClick();
        // Saving hides the selection border first, so the frame is not drawn into the picture.
        assertFalse(sticker.getBorderVisibility());
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the file location in its "path" extra; the file is decoded back so
        // its size can be compared with the photo layout.
        File file = new File(share.getStringExtra("path"));
        assertEquals(Utils.getImageDirectory(editor), file.getParentFile());
        Bitmap saved;
        // try-with-resources closes the stream even if decoding fails.
        try (FileInputStream in = new FileInputStream(file)) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(editor.photoLayout.getWidth(), saved.getWidth());
        assertEquals(editor.photoLayout.getHeight(), saved.getHeight());
        assertEquals(Color.WHITE, saved.getPixel(2, 2));
        assertTrue(ink(saved) > 0);
    }

    @Test
    public void updateCheckStartsTheImmediateFlowOnlyWhenAnUpdateIsThere() {
        CalligraphyActivity editor = open();
        // the real manager has no store to ask here: its request fails and nothing starts
        Task<AppUpdateInfo> request = editor.updateManager.getAppUpdateInfo();
        idle();
        assertTrue(request.isComplete());
        assertFalse(request.isSuccessful());
        assertNull(shadowOf(editor).peekNextStartedActivity());

        FakeAppUpdateManager store = new FakeAppUpdateManager(editor);
        editor.updateManager = store;
        // The fake manager replaces the editor's before the listener runs; without an update the
        // listener starts no flow.
        store.getAppUpdateInfo().addOnSuccessListener(new CalligraphyListener(editor, 0));
        idle();
        assertFalse(store.isImmediateFlowVisible());
        // After an update is marked available, the same listener starts the immediate flow.
        store.setUpdateAvailable(2);
        store.getAppUpdateInfo().addOnSuccessListener(new CalligraphyListener(editor, 0));
        idle();
        assertTrue(store.isImmediateFlowVisible());
    }

    @Test
    public void backAsksFirstAndLeavingResetsTheEditorState() {
        CalligraphyActivity editor = open();
        // A saved font and a non-default background type are set first so the test can see that
        // leaving resets both.
        editor.prefs.editor.putString("fontName", "fonts/Mono/mono_oblique.ttf").commit();
        editor.bgType = "Background";

        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to exit without any creation?",
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Cancel only closes the dialog; the editor keeps running.
        dialog.findViewById(R.id.cv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_discard).performClick();
        assertTrue(editor.isFinishing());
        assertEquals("Color", editor.bgType);
        // On discard the font key is rewritten as an empty string rather than removed, since a
        // removed key would return the null default here.
        assertEquals("", editor.prefs.prefs.getString("fontName", null));
    }
}
