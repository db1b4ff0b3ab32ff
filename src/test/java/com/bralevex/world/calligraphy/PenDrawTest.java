/*
 * Tests the pen screen with native graphics, so strokes leave real pixels, and unit-tests pieces
 * of the drawing engine: the sample window, the stroke channel and the path fitter. Helpers send
 * finger strokes as a move event every 4 px, render the drawing area after each, and judge the
 * result by each pixel's distance from the intended polyline or by counting non-white pixels in a
 * vertical band. The tests cover the editor round trip that adds the returned PNG as a layer; the
 * colour, size, shadow, eraser and texture tools; the cropped PNG on Done; the leave
 * confirmations; the panel toggles; and the dirty rectangle's bounds.
 */
package com.bralevex.world.calligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.PenDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.sticker.StickerFrame;
import brush.render.PointList;
import brush.render.RectHolder;
import brush.render.RenderController;
import cancel.CancelException;
import channel.Channel;
import channel.StrokeState;
import config.ChannelConfig;
import geometry.Point;
import holder.PointHolder;
import path.PathFitter;
import path.PathListener;
import sample.SampleBuffer;

/**
 * The pen screen: strokes drawn with real pixels (native graphics), its tools and its result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PenDrawTest {
    /**
     * A V-shaped polyline: (40, 60) down to (160, 180) and back up to (280, 60).
     */
    static final int[] V = {40, 60, 160, 180, 280, 60};

    static PenDrawActivity open() {
        return Robolectric.buildActivity(PenDrawActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View v, int action, int x, int y) {
        // A single-finger event with zero down and event times and no meta state.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A finger stroke along the polyline x0,y0,x1,y1,...: a move event and a frame every 4 px. */
    static void stroke(View v, int... p) {
        touch(v, MotionEvent.ACTION_DOWN, p[0], p[1]);
        for (int i = 2; i < p.length; i += 2) {
            // The cast comes before the division: (100, 100) to (200, 150) is 111.8 px, so 111 / 4
            // = 27 moves; a segment shorter than 4 px gives 0 moves.
            int n = (int) Math.hypot(p[i] - p[i - 2], p[i + 1] - p[i - 1]) / 4;
            for (int s = 1; s <= n; s++) {
                // With integer interpolation, the last step s = n lands exactly on the segment's
                // end point.
                touch(v, MotionEvent.ACTION_MOVE, p[i - 2] + (p[i] - p[i - 2]) * s / n, p[i - 1] + (p[i + 1] - p[i - 1]) * s / n);
                // Drawing after every move lets any painting done at draw time keep up with the
                // input, as frames would on a device.
                render(v);
            }
        }
        touch(v, MotionEvent.ACTION_UP, p[p.length - 2], p[p.length - 1]);
        render(v);
    }

    static Bitmap render(View v) {
        // The view must be laid out; a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static double distance(int[] p, int x, int y) {
        double best = Double.MAX_VALUE;
        for (int i = 2; i < p.length; i += 2) {
            double dx = p[i] - p[i - 2], dy = p[i + 1] - p[i - 1];
            // t is the projection of (x, y) onto the segment, clamped to [0, 1], so the distance
            // is measured to the nearest point on the segment, not the infinite line.
            double t = Math.max(0, Math.min(1, ((x - p[i - 2]) * dx + (y - p[i - 1]) * dy) / (dx * dx + dy * dy)));
            best = Math.min(best, Math.hypot(x - p[i - 2] - t * dx, y - p[i - 1] - t * dy));
        }
        return best;
    }

    /** The colour at points along each segment; nothing drawn (non-white) farther than reach. */
    static void assertStroke(Bitmap b, int[] p, int color, int reach) {
        for (int i = 2; i < p.length; i += 2)
            for (int q = 1; q <= 3; q++) {
                // Samples at the quarter points q = 1..3 of each segment; on V's first segment, q
                // = 2 is (100, 120).
                int c = b.getPixel(p[i - 2] + (p[i] - p[i - 2]) * q / 4, p[i - 1] + (p[i + 1] - p[i - 1]) * q / 4);
                // A summed channel difference under 16 tolerates antialiasing and blending near
                // the stroke's centre.
                assertTrue(Integer.toHexString(c), Math.abs(Color.red(c) - Color.red(color)) + Math.abs(Color.green(c)
                        - Color.green(color)) + Math.abs(Color.blue(c) - Color.blue(color)) < 16);
            }
        // Every non-white pixel anywhere in the bitmap must lie within reach of the polyline.
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (b.getPixel(x, y) != Color.WHITE) assertTrue(x + "," + y, distance(p, x, y) <= reach);
    }

    static void assertBlank(Bitmap b) {
        Bitmap white = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        // sameAs compares size, config and every pixel, so any mark fails.
        assertTrue(b.sameAs(white));
    }

    static int band(Bitmap b, int x, int y) {
        int n = 0;
        // Counts non-white pixels in a 101-pixel column from y - 50 to y + 50; y must stay 50 px
        // from the edges, or getPixel throws.
        for (int dy = -50; dy <= 50; dy++) if (b.getPixel(x, y + dy) != Color.WHITE) n++;
        return n;
    }

    @Test
    public void editorPenButtonAddsTheDrawingAsALayer() {
        CalligraphyActivity editor = Robolectric.buildActivity(CalligraphyActivity.class).setup().get();
        idle();
        editor.findViewById(R.id.btn_pen).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PenDrawActivity.class.getName(), request.intent.getComponent().getClassName());
        PenDrawActivity pen = Robolectric.buildActivity(PenDrawActivity.class, request.intent).setup().get();
        assertFalse(pen.getSupportActionBar().isShowing());

        // a blank drawing left with Yes returns no path: nothing is added
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertEquals(0, editor.canvasLayout.getChildCount());

        stroke(pen.drawingArea, 100, 100, 200, 150);
        pen.findViewById(R.id.ll_done).performClick();
        shadowOf(editor).receiveResult(request.intent, shadowOf(pen).getResultCode(), shadowOf(pen).getResultIntent());
        idle();
        assertEquals(1, editor.canvasLayout.getChildCount());
        StickerFrame frame = (StickerFrame) editor.canvasLayout.getChildAt(0);
        // The added frame becomes the editor's touched view, so it is selected for further edits.
        assertSame(frame, editor.touchedView);
        Bitmap image = ((BitmapDrawable) frame.imageView.getDrawable()).getBitmap();
        Bitmap png = BitmapFactory.decodeFile(shadowOf(pen).getResultIntent().getStringExtra("trailpath"));
        // The layer shows exactly the pixels of the returned PNG.
        assertTrue(image.sameAs(png));
    }

    @Test
    public void eachPenStrokesItsPathInThePickedColour() {
        PenDrawActivity a = open();
        // AmbilWarna opens on black (hue 0): the top-right of its square is pure red
        a.findViewById(R.id.ll_color).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // Touching the far top-right of the square picks full saturation and full brightness.
        touch(square, MotionEvent.ACTION_DOWN, square.getWidth(), 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, a.penColor);

        int[] tabs = {R.id.ll_tpen, R.id.ll_pen, R.id.ll_npen};
        int[] labels = {R.id.tv_tpenimg, R.id.tv_spenimg, R.id.tv_npenimg};
        for (int i = 0; i < 3; i++) {
            a.findViewById(tabs[i]).performClick();
            // The selected tab's label turns white.
            assertEquals(Color.WHITE, ((TextView) a.findViewById(labels[i])).getCurrentTextColor());
            stroke(a.drawingArea, V);
            assertStroke(render(a.drawingArea), V, Color.RED, 30);
            // Clear must leave a fully white surface before the next pen is tried.
            a.findViewById(R.id.ll_clear).performClick();
            assertBlank(render(a.drawingArea));
        }
    }

    @Test
    public void sizeAndShadowWidenTheStrokeAndTheEraserCutsIt() {
        PenDrawActivity a = open();
        stroke(a.drawingArea, 20, 60, 300, 60);
        a.findViewById(R.id.ll_shadow).performClick();
        assertTrue(a.shadowDialog.isShowing());
        // The new size applies only to later strokes, so the first stroke stays thin while the
        // second comes out wider.
        a.sizeSeekBar.setProgress(5);
        stroke(a.drawingArea, 20, 200, 300, 200);
        a.shadowSeekBar.setProgress(10);
        stroke(a.drawingArea, 20, 360, 300, 360);
        Bitmap b = render(a.drawingArea);
        // x 160 lies in the middle of all three horizontal strokes.
        int thin = band(b, 160, 60), wide = band(b, 160, 200), shadowed = band(b, 160, 360);
        assertTrue(thin + " < " + wide + " < " + shadowed, thin < wide && wide < shadowed);

        a.findViewById(R.id.ll_eraser).performClick();
        assertTrue(a.eraserDialog.isShowing());
        assertFalse(a.shadowDialog.isShowing());
        a.eraserSeekBar.setProgress(4);
        // The eraser runs along y 200 only; the other strokes lie 140 px and 160 px away, so they
        // must keep their exact band counts.
        stroke(a.drawingArea, 0, 200, 319, 200);
        b = render(a.drawingArea);
        assertEquals(0, band(b, 160, 200));
        assertEquals(thin, band(b, 160, 60));
        assertEquals(shadowed, band(b, 160, 360));
    }

    @Test
    public void aPickedTextureTilesTheStroke() throws Exception {
        PenDrawActivity a = open();
        // no halo: the stroke shows the texture's own pixels
        a.findViewById(R.id.ll_shadow).performClick();
        // With shadow 0 there is no halo, so stroke pixels must equal the texture's own pixels.
        a.shadowSeekBar.setProgress(0);
        a.findViewById(R.id.ll_texture).performClick();
        // Idling lays out the texture list, so the view holder at position 1 exists.
        idle();
        a.textureRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(a.textureSelected);
        stroke(a.drawingArea, 20, 100, 300, 100);
        Bitmap b = render(a.drawingArea);
        Bitmap texture = BitmapFactory.decodeStream(a.getAssets().open("Texture/2.jpg"));
        for (int x = 40; x < 280; x += 7)
            assertEquals(Integer.toHexString(texture.getPixel(x % 64, 100 % 64)), Integer.toHexString(b.getPixel(x, 100)));
        // A point 100 px below the stroke stays white.
        assertEquals(Color.WHITE, b.getPixel(160, 200));
    }

    @Test
    public void doneReturnsTheStrokeCroppedAsPng() {
        PenDrawActivity a = open();
        stroke(a.drawingArea, 100, 100, 200, 150);
        Bitmap b = render(a.drawingArea);
        // The bounds start inverted, so the first non-white pixel sets all four.
        int left = b.getWidth(), top = b.getHeight(), right = 0, bottom = 0;
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (b.getPixel(x, y) != Color.WHITE) {
                    left = Math.min(left, x); right = Math.max(right, x);
                    top = Math.min(top, y); bottom = Math.max(bottom, y);
                }
        a.findViewById(R.id.ll_done).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String path = shadowOf(a).getResultIntent().getStringExtra("trailpath");
        assertTrue(path, path.endsWith(".png") && new File(path).isFile());
        Bitmap png = BitmapFactory.decodeFile(path);
        // cropped to the drawn pixels
        assertEquals(right - left + 1, png.getWidth());
        assertEquals(bottom - top + 1, png.getHeight());
        // (150, 125) is the stroke's midpoint, drawn in the default black and shifted into crop
        // coordinates.
        assertEquals(Color.BLACK, png.getPixel(150 - left, 125 - top));
        // The line runs from top-left to bottom-right, so the crop's bottom-left corner lies off
        // the stroke; it reads 0, fully transparent rather than white.
        assertEquals(0, png.getPixel(0, png.getHeight() - 1));
    }

    @Test
    public void blankDoneAndBackAskBeforeLeaving() {
        PenDrawActivity a = open();
        a.findViewById(R.id.ll_done).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Alert!", ((TextView) alert.findViewById(R.id.tv_Title)).getText().toString());
        alert.findViewById(R.id.cv_cancel).performClick();
        assertFalse(alert.isShowing());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.ll_done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_discard).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Confirming a blank Done returns OK with no path; the editor test above relies on this.
        assertNull(shadowOf(a).getResultIntent().getStringExtra("trailpath"));

        PenDrawActivity back = open();
        stroke(back.drawingArea, 100, 100, 200, 150);
        back.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_cancel).performClick();
        assertFalse(back.isFinishing());
        back.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_discard).performClick();
        assertTrue(back.isFinishing());
        // Confirmed Back returns CANCELED even though a stroke was drawn.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    @Test
    public void showHideAndTextureTabsToggleThePanels() {
        PenDrawActivity a = open();
        a.findViewById(R.id.showhide).performClick();
        assertEquals(View.GONE, a.rightLayout.getVisibility());
        a.findViewById(R.id.showhide).performClick();
        assertEquals(View.VISIBLE, a.rightLayout.getVisibility());

        a.findViewById(R.id.ll_texture).performClick();
        assertEquals(View.VISIBLE, a.recyclerLayout.getVisibility());
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.tv_textureimg)).getCurrentTextColor());
        a.findViewById(R.id.ll_texture).performClick();
        assertEquals(View.GONE, a.recyclerLayout.getVisibility());
        // Closing the texture panel gives the highlight back to the tpen tab label.
        assertEquals(Color.WHITE, a.tpenLabel.getCurrentTextColor());
    }

    @Test
    public void dirtyRectangleCoversEveryStampedPixel() {
        PenDrawActivity a = open();
        // the largest stamp: the new pen's oval at full size and shadow
        a.findViewById(R.id.ll_shadow).performClick();
        a.sizeSeekBar.setProgress(10);
        a.shadowSeekBar.setProgress(20);
        a.findViewById(R.id.ll_npen).performClick();
        stroke(a.drawingArea, 150, 200, 170, 230);
        Bitmap b = render(a.drawingArea);
        // The dirty rectangle is read from the current brush's primary layer, through its bounds
        // tracker.
        Rect dirty = ((RectHolder) ((RenderController) a.drawingArea.drawingController.currentBrush)
                .primaryLayer.tracker.bounds).rect;
        // At these settings the rectangle reaches 160 px beyond the stroke's start and end on
        // every side.
        assertEquals(new Rect(150 - 160, 200 - 160, 170 + 160, 230 + 160), dirty);
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (b.getPixel(x, y) != Color.WHITE) assertTrue(x + "," + y, dirty.contains(x, y));
    }

    @Test
    public void channelTurnsPointsIntoADenseCurve() {
        // the smoother's window holds the last three samples
        SampleBuffer window = new SampleBuffer(3);
        // Adding four values to a window of three drops the oldest, leaving 2, 3, 4.
        for (int i = 1; i <= 4; i++) window.add(i, 0);
        assertTrue(window.isFull());
        assertEquals(2, window.get(0).x);
        assertEquals(4, window.get(window.lastIndex()).x);

        Channel channel = new Channel(true, new ChannelConfig());
        StrokeState state = (StrokeState) channel.state;
        PointList points = ((PointHolder) state.holder).points;
        // Finishing a channel that has no points throws CancelException.
        assertThrows(CancelException.class, channel::finish);
        int[] in = {10, 10, 30, 12, 50, 40, 52, 80, 90, 85, 120, 60, 121, 59, 160, 20, 200, 25};
        for (int i = 0; i < in.length; i += 2) channel.addPoint(in[i], in[i + 1]);
        channel.finish();
        // The curve starts on the first input and ends exactly on the last, (200, 25).
        assertEquals(10, state.start.x);
        assertEquals(10, points.get(0).y);
        assertEquals(200, points.getLast().x);
        assertEquals(25, points.getLast().y);
        // one pixel apart, up to the last point, which is appended after the curve
        for (int i = 1; i < points.count - 1; i++) {
            Point p = points.get(i - 1), q = points.get(i);
            assertTrue(i + ": " + p.x + "," + p.y + " " + q.x + "," + q.y, Math.abs(q.x - p.x) <= 1 && Math.abs(q.y - p.y) <= 1);
        }

        // a one-point stroke still leaves a dot
        state.reset();
        assertEquals(0, points.count);
        channel.addPoint(5, 7);
        channel.finish();
        assertTrue(points.count > 0);
        assertEquals(5, points.getLast().x);
        assertEquals(7, points.get(0).y);
    }

    @Test
    public void fitterKeepsOnlyPointsBeyondTheTolerance() {
        // The kept points show the tolerance: with lift 2 the fitter goes from 0,0 straight to
        // 30,0, and with lift 3 it keeps 10,0, the point before the lifted one at x 15.
        assertEquals("0,0 30,0 ", fit(2));
        assertEquals("0,0 10,0 ", fit(3));
    }

    /** Eight points along y = 0, the fourth lifted by lift px; returns the points the fitter keeps. */
    static String fit(int lift) {
        StringBuilder kept = new StringBuilder();
        PathFitter fitter = new PathFitter(new PathListener() {
            public void lineTo(int x, int y) {
                kept.append(x).append(',').append(y).append(' ');
            }

            public void finalLineTo(int x, int y) {
                lineTo(x, y);
            }
        });
        // One Point is changed and re-sent for every call, so the output is right only if the
        // fitter reads or copies coordinates rather than keeping the reference.
        Point p = new Point();
        for (int i = 0; i < 8; i++) {
            p.x = i * 5;
            p.y = i == 3 ? lift : 0;
            fitter.addPoint(p);
        }
        return kept.toString();
    }
}
