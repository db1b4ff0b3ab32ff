/*
 * Click handler for PenDrawActivity's toolbar, with mode choosing the action: saving the drawing,
 * switching among the trail pen, the simple pen and the eraser, or opening a color picker. Saving
 * captures the main layout as a bitmap and checks that it is not blank. It then crops the bitmap
 * to the smallest rectangle holding nonzero pixels, saves it through Utils and returns its path to
 * the caller as the "trailpath" result extra. Pen switches set the activity's four mode flags so
 * exactly one is true, copy them into drawingArea and then call applyPenMode, so the view reads a
 * consistent set.
 */
package app.calligraphy.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.calli.util.Utils;
import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.PenDrawActivity;

import java.util.Arrays;

import yuku.ambilwarna.AmbilWarnaDialog;

public final class PenDrawClickListener implements View.OnClickListener {

    public final PenDrawActivity activity;
    /**
     * Selects the action: 0 save, 1 trail pen, 2 simple pen, 3 color picker, and any other value
     * eraser.
     */
    public final int mode;

    public PenDrawClickListener(PenDrawActivity penDrawActivity, int mode) {
        this.mode = mode;
        this.activity = penDrawActivity;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PenDrawActivity penDrawActivity = this.activity;
                penDrawActivity.recyclerLayout.setVisibility(View.GONE);
                // The drawing area's background is made transparent before the capture, so only
                // strokes leave nonzero pixels.
                penDrawActivity.drawingArea.setBackgroundColor(Color.TRANSPARENT);
                View viewRoot = penDrawActivity.mainLayout;
                // The drawing cache is enabled only around the capture. A null cache leads to the
                // toast below.
                viewRoot.setDrawingCacheEnabled(true);
                Bitmap cache = viewRoot.getDrawingCache();
                Bitmap nBitmap = cache == null ? null : Bitmap.createBitmap(cache);
                viewRoot.setDrawingCacheEnabled(false);
                if (nBitmap == null) {
                    Toast.makeText(penDrawActivity.getApplicationContext(), "Please Draw Something!", Toast.LENGTH_SHORT).show();
                } else if (nBitmap.sameAs(Bitmap.createBitmap(nBitmap.getWidth(), nBitmap.getHeight(), nBitmap.getConfig()))) {
                    // Reached when the capture equals a new bitmap of the same size and config,
                    // whose pixels are all zero, meaning nothing was drawn. The dialog asks before
                    // leaving, and "No" uses DialogDismissListener mode 3, which dismisses.
                    Dialog dialog = new Dialog(penDrawActivity);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_common);
                    CardView cvCancel = dialog.findViewById(R.id.cv_cancel);
                    CardView cvDiscard = dialog.findViewById(R.id.cv_discard);
                    TextView tvTitle = dialog.findViewById(R.id.tv_Title);
                    TextView tvMsg = dialog.findViewById(R.id.tv_message);
                    TextView tvDiscard = dialog.findViewById(R.id.tv_discard);
                    TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                    tvTitle.setText("Alert!");
                    tvMsg.setText("Are you sure want to exit without any creation?");
                    tvDiscard.setText("Yes");
                    tvCancel.setText("No");
                    cvDiscard.setOnClickListener(new CalligraphyGradientDialogListener(penDrawActivity, dialog));
                    cvCancel.setOnClickListener(new DialogDismissListener(dialog, 3));
                    dialog.show();
                } else {

                    // The bounds are found by scanning whole rows, then whole columns, against
                    // all-zero arrays, so a pixel is empty only when its color int is 0. Example:
                    // a 100 by 50 capture with strokes covering x 30 to 40 and y 10 to 20 gives
                    // top 10, bottom 20, left 30 and right 40, so the crop is 11 by 11 pixels
                    // starting at (30, 10).
                    int top;
                    int bottom;

                    Bitmap image = nBitmap;

                    // Get height
                    int height = image.getHeight();

                    // Get width
                    int width = image.getWidth();

                    // Rows for finding transparent lines
                    int[] topColor = new int[width];
                    int[] emptyColor = new int[width];

                    Arrays.fill(emptyColor, 0);

                    // Get top y for start
                    loop:
                    for (top = 0; top < height; top++) {
                        // Reads one full row into topColor. The first row that differs from all
                        // zeros becomes top.
                        image.getPixels(topColor, 0, width, 0, top, width, 1);
                        if (!Arrays.equals(emptyColor, topColor)) {
                            break loop;
                        }
                    }

                    // Start from the first row if every row is transparent
                    if (top == height) {
                        top = 0;
                    }

                    // Get bottom y for start
                    int[] bottomColor = new int[width];
                    // The bottom scan runs upward and stops at top, so bottom never ends above it.
                    loop:
                    for (bottom = (height - 1); bottom > top; bottom--) {
                        image.getPixels(bottomColor, 0, width, 0, bottom, width, 1);
                        if (!Arrays.equals(emptyColor, bottomColor)) {
                            break loop;
                        }
                    }

                    // Use the full height if no row below the top has content
                    if (bottom == top) {
                        bottom = height - 1;
                    }

                    // Get left x for start
                    int[] leftColor = new int[bottom - top + 1];
                    // The column scans cover only rows top to bottom, so each column array holds
                    // bottom - top + 1 pixels.
                    int[] emptyLeft = new int[bottom - top + 1];
                    int left, right;

                    Arrays.fill(emptyLeft, 0);

                    loop:
                    for (left = 0; left < width; left++) {
                        // With a stride of 1 and a width of 1, getPixels reads the column at x =
                        // left, from row top down to row bottom.
                        image.getPixels(leftColor, 0, 1, left, top, 1, bottom - top + 1);
                        if (!Arrays.equals(emptyLeft, leftColor)) {
                            break loop;
                        }
                    }

                    // Start from the first column if every column is transparent
                    if (left == width) {
                        left = 0;
                    }

                    // Get right x for start
                    int[] rightColor = new int[bottom - top + 1];

                    // emptyLeft still holds only zeros and serves again as the empty column for
                    // the right scan.
                    Arrays.fill(emptyLeft, 0);

                    loop:
                    for (right = width - 1; right > left; right--) {
                        image.getPixels(rightColor, 0, 1, right, top, 1, bottom - top + 1);
                        if (!Arrays.equals(emptyLeft, rightColor)) {
                            break loop;
                        }
                    }

                    // Use the full width if no column right of the left edge has content
                    if (right == left) {
                        right = width - 1;
                    }

                    // Return cropped image
                    Bitmap img = Bitmap.createBitmap(nBitmap, left, top, right - left + 1, bottom - top + 1);

                    // The cropped bitmap's saved path is kept in currentPath and returned with
                    // RESULT_OK before the activity finishes.
                    penDrawActivity.currentPath = Utils.saveBitmapToUri(penDrawActivity.getApplicationContext(), img).getPath();
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("trailpath", penDrawActivity.currentPath);
                    penDrawActivity.setResult(Activity.RESULT_OK, resultIntent);
                    penDrawActivity.finish();
                }
                break;
            }
            case 1: {
                PenDrawActivity penDrawActivity2 = this.activity;
                penDrawActivity2.recyclerLayout.setVisibility(View.GONE);
                penDrawActivity2.selectTool(R.id.ll_tpen);
                // Trail pen: trailEnabled becomes the only true flag, and the flags reach
                // drawingArea before applyPenMode.
                penDrawActivity2.trailEnabled = true;
                penDrawActivity2.newPenMode = false;
                penDrawActivity2.simpleMode = false;
                penDrawActivity2.eraserMode = false;
                penDrawActivity2.drawingArea.setistrail(true);
                penDrawActivity2.drawingArea.setisnew(penDrawActivity2.newPenMode);
                penDrawActivity2.drawingArea.setissimple(penDrawActivity2.simpleMode);
                penDrawActivity2.drawingArea.setiseraser(penDrawActivity2.eraserMode);
                penDrawActivity2.drawingArea.applyPenMode();
                break;
            }
            case 2: {
                PenDrawActivity penDrawActivity3 = this.activity;
                penDrawActivity3.recyclerLayout.setVisibility(View.GONE);
                penDrawActivity3.selectTool(R.id.ll_pen);
                // Simple pen: the same sequence as the trail pen, with simpleMode as the only true
                // flag.
                penDrawActivity3.simpleMode = true;
                penDrawActivity3.trailEnabled = false;
                penDrawActivity3.newPenMode = false;
                penDrawActivity3.eraserMode = false;
                penDrawActivity3.drawingArea.setistrail(false);
                penDrawActivity3.drawingArea.setisnew(penDrawActivity3.newPenMode);
                penDrawActivity3.drawingArea.setissimple(penDrawActivity3.simpleMode);
                penDrawActivity3.drawingArea.setiseraser(penDrawActivity3.eraserMode);
                penDrawActivity3.drawingArea.applyPenMode();
                break;
            }
            case 3: {
                PenDrawActivity penDrawActivity4 = this.activity;
                penDrawActivity4.recyclerLayout.setVisibility(View.GONE);
                // The picker opens on penColor when useColor is set, otherwise on black.
                // PenDrawColorListener receives the chosen color.
                penDrawActivity4.currentColor = penDrawActivity4.useColor ? penDrawActivity4.penColor : Color.BLACK;
                penDrawActivity4.selectTool(R.id.ll_color);
                new AmbilWarnaDialog(penDrawActivity4, penDrawActivity4.currentColor, new PenDrawColorListener(penDrawActivity4)).show();
                break;
            }
            default: {
                PenDrawActivity penDrawActivity5 = this.activity;
                penDrawActivity5.recyclerLayout.setVisibility(View.GONE);
                // Eraser: its dialog is shown before the isShowing check below, which picks the
                // eraser or trail pen highlight. setistrail(true) is followed later by
                // setistrail(false), so drawingArea ends with the trail off.
                penDrawActivity5.eraserDialog.show();
                penDrawActivity5.drawingArea.setistrail(true);
                penDrawActivity5.eraserMode = true;
                penDrawActivity5.trailEnabled = false;
                penDrawActivity5.newPenMode = false;
                penDrawActivity5.simpleMode = false;
                penDrawActivity5.drawingArea.setistrail(false);
                penDrawActivity5.drawingArea.setisnew(penDrawActivity5.newPenMode);
                penDrawActivity5.drawingArea.setissimple(penDrawActivity5.simpleMode);
                penDrawActivity5.drawingArea.setiseraser(penDrawActivity5.eraserMode);
                penDrawActivity5.drawingArea.applyPenMode();
                // Closed so that the shadow dialog does not stay open beside the eraser dialog.
                if (penDrawActivity5.shadowDialog.isShowing()) {
                    penDrawActivity5.shadowDialog.dismiss();
                }
                // The eraser is shown selected while its dialog is open, else the trail pen.
                if (penDrawActivity5.eraserDialog.isShowing()) {
                    penDrawActivity5.selectTool(R.id.ll_eraser);
                } else {
                    penDrawActivity5.selectTool(R.id.ll_tpen);
                }
                break;
            }
        }
    }
}
