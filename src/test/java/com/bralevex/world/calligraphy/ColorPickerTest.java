/*
 * Drives the colour picker screen under Robolectric with native graphics, feeding it a generated
 * gradient PNG whose pixels encode their own coordinates, so any picked colour shows where a touch
 * was mapped. Helpers build the launching intent, build single- and multi-finger MotionEvents and
 * read the preview swatch. The tests check pixel mapping through the image matrix, pinch zoom and
 * pan limits, and the delay on every second OK. They also follow the round trip from the editor:
 * its canvas is written to a PNG, the picker is started for a result, and the returned colour is
 * applied to the selected text sticker. Picker instances in one test share their preferences
 * counter, so the order of the OK presses matters.
 */
package com.bralevex.world.calligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.ColorPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.calligraphy.handlers.CalligraphyColorListener;
import app.sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerTest {
    /**
     * Both sizes stay below 256, so each coordinate fits one 8-bit colour channel without spilling
     * into the next.
     */
    static final int W = 200, H = 100;

    /** A PNG whose pixel (x, y) is rgb(x, y, 77), so a picked colour tells where it was read. */
    static String gradientPng() throws Exception {
        // ARGB_8888 with PNG quality 100 stores the channel values exactly, so a decoded pixel
        // still equals rgb(x, y, 77).
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < W; x++)
            for (int y = 0; y < H; y++) bitmap.setPixel(x, y, Color.rgb(x, y, 77));
        // The file name is fixed, so each call overwrites the previous gradient in the app's cache
        // folder.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "canvas.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * The extras give way "text", position 2 and BLUE as the starting preview colour; the result
     * sends the position back under a different key, "visiblePosition".
     */
    static ColorPickerActivity picker() throws Exception {
        return picker(new Intent(RuntimeEnvironment.getApplication(), ColorPickerActivity.class)
                .putExtra("way", "text").putExtra("visiPosition", 2)
                .putExtra("color", Color.BLUE).putExtra("uripath", gradientPng()));
    }

    /** Sends one event to the image; xy holds x, y of each finger. */
    static void touch(View view, int action, float... xy) {
        // Each finger takes two values, so the count is half the array length and an odd trailing
        // value is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal array indices, so an action shifted by pointer index 1 refers to
            // the second pair of coordinates.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time equals event time, and the fixed trailing arguments leave meta state, buttons,
        // device, edge flags, source and flags at 0, with x and y precision 1.
        MotionEvent event = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // obtain takes the event from a shared pool, so it is handed back once the view has
        // handled it.
        event.recycle();
    }

    static int preview(ColorPickerActivity activity) {
        // This assumes the swatch's background is a ColorDrawable; any other drawable makes the
        // cast throw.
        return ((ColorDrawable) activity.putColorView.getBackground()).getColor();
    }

    @Test
    public void touchPicksThePixelAndOkReturnsItEverySecondTimeAfterAds() throws Exception {
        ColorPickerActivity activity = picker();
        // Before any touch the preview shows the incoming "color" extra.
        assertEquals(Color.BLUE, preview(activity));
        assertEquals("Pick Color", activity.getSupportActionBar().getTitle());

        View image = activity.baseImageView;
        // The centre of the view maps to the centre of the image, pixel (100, 50), which reads
        // rgb(100, 50, 77).
        touch(image, MotionEvent.ACTION_DOWN, image.getWidth() / 2f, image.getHeight() / 2f);
        assertEquals(Color.rgb(W / 2, H / 2, 77), activity.color);
        assertEquals(activity.color, preview(activity));

        // This is the first confirmation, so the picker finishes at once without the progress
        // dialog.
        shadowOf(activity).clickMenuItem(R.id.m_ok);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Color.rgb(W / 2, H / 2, 77), result.getIntExtra("pixel", 0));
        assertEquals("text", result.getStringExtra("way"));
        assertEquals(2, result.getIntExtra("visiblePosition", -1));

        // the second confirmation shows "Show Ads..." for a second; with no ad it then returns
        ColorPickerActivity second = picker();
        shadowOf(second).clickMenuItem(R.id.m_ok);
        assertTrue(second.progressDialog.isShowing());
        assertFalse(second.isFinishing());
        // Advancing the main looper by one second runs the delayed finish; nothing was touched, so
        // the returned pixel is still the starting BLUE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(second.progressDialog.isShowing());
        assertTrue(second.isFinishing());
        assertEquals(Color.BLUE, shadowOf(second).getResultIntent().getIntExtra("pixel", 0));
        // The counter is stored under a null key with default 1; after two confirmations it reads
        // 3.
        assertEquals(3, second.getPreferences(0).getInt(null, 1));

        // Back leaves with pixel 0 and the incoming way and position
        ColorPickerActivity back = picker();
        // Back returns pixel 0, which callers read as no pick, but still sends way back.
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(0, shadowOf(back).getResultIntent().getIntExtra("pixel", -1));
        assertEquals("text", shadowOf(back).getResultIntent().getStringExtra("way"));
    }

    @Test
    public void touchMapsThroughTheImageMatrixUpToTheImageEdges() throws Exception {
        ColorPickerActivity activity = picker();
        View image = activity.baseImageView;
        // fitted and centred: scale s, image from (left, top) to (right, bottom)
        float s = Math.min(image.getWidth() / (float) W, image.getHeight() / (float) H);
        float left = (image.getWidth() - W * s) / 2, top = (image.getHeight() - H * s) / 2;
        float right = left + W * s, bottom = top + H * s;
        // A margin above the image is needed so that top - 1 is still inside the view but off the
        // image.
        assertTrue(top > 1);

        // A touch 0.1 px inside the corners truncates to the first and last pixels, (0, 0) and
        // (W-1, H-1).
        touch(image, MotionEvent.ACTION_DOWN, left + 0.1f, top + 0.1f);
        assertEquals(Color.rgb(0, 0, 77), activity.color);
        touch(image, MotionEvent.ACTION_MOVE, right - 0.1f, bottom - 0.1f);
        assertEquals(Color.rgb(W - 1, H - 1, 77), activity.color);
        // just above the image nothing is read
        touch(image, MotionEvent.ACTION_MOVE, image.getWidth() / 2f, top - 1);
        assertEquals(Color.rgb(W - 1, H - 1, 77), activity.color);
        touch(image, MotionEvent.ACTION_UP, image.getWidth() / 2f, top - 1);

        // a diagonal pinch that has begun at a span of 220 px and ends at 330 px zooms 1.5x about
        // the centre; the view's left edge then shows the column a third of the way in from the
        // image's left edge to the centre
        float cx = image.getWidth() / 2f, cy = image.getHeight() / 2f;
        // The first finger goes down alone; the second joins with the pointer-down event below.
        touch(image, MotionEvent.ACTION_DOWN, cx - 64, cy - 64);
        for (float span : new float[]{180, 220, 330}) {
            // Offsetting each finger by span/(2·√2) along both axes puts it span/2 from the centre
            // on the diagonal, so the fingers are exactly span apart.
            float d = span / (2 * (float) Math.sqrt(2));
            int action = span == 180 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            touch(image, action, cx - d, cy - d, cx + d, cy + d);
        }
        // The second finger lifts at ±117 px, about 330/(2·√2), so the span does not change as it
        // lifts.
        touch(image, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 117, cy - 117, cx + 117, cy + 117);
        touch(image, MotionEvent.ACTION_UP, cx - 117, cy - 117);
        touch(image, MotionEvent.ACTION_DOWN, 0.1f, cy);
        // After zooming by 1.5 about cx, view x 0 shows what was at cx - cx/1.5 before; minus
        // left, divided by s, that is the column. With cx = 200 it is 200 - 133.3 = 66.7 px in.
        int column = Math.round((cx - cx / 1.5f - left) / s);
        // The tolerance of 1 absorbs rounding in the matrix mapping.
        assertEquals(column, Color.red(activity.color), 1);
        assertEquals(H / 2, Color.green(activity.color), 1);

        // a long drag right pans the zoomed image only until its left edge meets the view's
        touch(image, MotionEvent.ACTION_MOVE, 1000, cy);
        touch(image, MotionEvent.ACTION_UP, 1000, cy);
        touch(image, MotionEvent.ACTION_DOWN, 0.1f, cy);
        assertEquals(0, Color.red(activity.color));
    }

    static ColorPickerActivity picker(Intent intent) {
        // setup() takes the activity through create, start, resume and layout, so views have real
        // sizes before touches are mapped.
        return Robolectric.buildActivity(ColorPickerActivity.class, intent).setup().get();
    }

    static void idle() {
        // Runs main-looper tasks that are due within the next 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void editorPicksAColourFromItsCanvasForTheSelectedText() throws Exception {
        CalligraphyActivity editor = Robolectric.buildActivity(CalligraphyActivity.class).setup().get();
        idle();
        // This colour ends up in the canvas itself, as the pixel check on the PNG below shows,
        // while the text colour stays black.
        new CalligraphyColorListener(editor).onOk(null, 0xFF336699);
        editor.findViewById(R.id.btn_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_text)).setText("Ink");
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        // The new text sticker is the last child of canvasLayout; a visible border means it is
        // selected.
        StickerView sticker = (StickerView) editor.canvasLayout.getChildAt(editor.canvasLayout.getChildCount() - 1);
        assertTrue(sticker.getBorderVisibility());

        // the picker gets the canvas as a PNG, the way "text" and the current text colour
        editor.findViewById(R.id.btn_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CalligraphyActivity.REQUEST_PICK_COLOR, pick.requestCode);
        assertEquals(ColorPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("text", pick.intent.getStringExtra("way"));
        assertEquals(Color.BLACK, pick.intent.getIntExtra("color", 0));
        Bitmap canvas = BitmapFactory.decodeFile(pick.intent.getStringExtra("uripath"));
        // The canvas is exported at the photo layout's own pixel width.
        assertEquals(editor.photoLayout.getWidth(), canvas.getWidth());
        assertEquals(0xFF336699, canvas.getPixel(2, 2));
        // Taking the snapshot does not drop the selection, so the picked colour still has a
        // target.
        assertTrue(sticker.getBorderVisibility());

        // a touch on the canvas's corner, OK: the selected text takes the colour
        ColorPickerActivity activity = picker(pick.intent);
        View image = activity.baseImageView;
        float s = Math.min(image.getWidth() / (float) canvas.getWidth(), image.getHeight() / (float) canvas.getHeight());
        // The fit-centre origin plus 3 view pixels lands near the canvas corner, well inside the
        // canvas colour.
        touch(image, MotionEvent.ACTION_DOWN, (image.getWidth() - canvas.getWidth() * s) / 2 + 3,
                (image.getHeight() - canvas.getHeight() * s) / 2 + 3);
        shadowOf(activity).clickMenuItem(R.id.m_ok);
        // receiveResult hands the picker's result code and intent to the editor as the answer to
        // the original request code.
        shadowOf(editor).receiveResult(pick.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals(0xFF336699, sticker.getTextColor());
        assertEquals(0xFF336699, editor.textColor);

        // Back (pixel 0) and a cancelled picker change nothing
        ColorPickerActivity back = picker(pick.intent);
        back.onBackPressed();
        shadowOf(editor).receiveResult(pick.intent, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0xFF336699, sticker.getTextColor());
    }
}
