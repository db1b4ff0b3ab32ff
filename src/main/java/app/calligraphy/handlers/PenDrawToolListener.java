/*
 * Second click handler for PenDrawActivity's toolbar, with mode choosing among showing or hiding
 * the tool panel, toggling the texture list, switching to the new pen, dropping textures for plain
 * black, clearing the canvas and opening the shadow dialog. Several branches recover the active
 * pen from the activity's four mode flags, checked in the order trail, simple, new, eraser. They
 * pass that pen's view id to selectTool so the highlight follows the active pen.
 */
package app.calligraphy.handlers;

import android.graphics.Color;
import android.view.View;

import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.PenDrawActivity;

public final class PenDrawToolListener implements View.OnClickListener {

    public final PenDrawActivity activity;
    /**
     * Selects the action: 0 panel, 1 texture list, 2 new pen, 3 plain black color, 4 clear canvas,
     * and any other value shadow dialog.
     */
    public final int mode;

    public PenDrawToolListener(PenDrawActivity penDrawActivity, int mode) {
        this.mode = mode;
        this.activity = penDrawActivity;
    }

    public final void onClick(View view) {
        int id;
        switch (mode) {
            case 0: {
                PenDrawActivity penDrawActivity = this.activity;
                // panelState toggles between 1 (panel shown) and 2 (panel hidden). Any other value
                // does nothing.
                int i = penDrawActivity.panelState;
                // Hiding also closes the texture list and the shadow dialog along with the right
                // panel.
                if (i == 1) {
                    penDrawActivity.recyclerLayout.setVisibility(View.GONE);
                    penDrawActivity.showHideIcon.setImageResource(R.drawable.ic_show);
                    penDrawActivity.rightLayout.setVisibility(View.GONE);
                    if (penDrawActivity.shadowDialog.isShowing()) {
                        penDrawActivity.shadowDialog.dismiss();
                    }
                    penDrawActivity.panelState = 2;
                } else if (i == 2) {
                    // Showing the panel again re-sends only the first true flag to drawingArea and
                    // highlights that pen's tool.
                    if (penDrawActivity.trailEnabled) {
                        penDrawActivity.trailEnabled = true;
                        penDrawActivity.drawingArea.setistrail(Boolean.TRUE);
                        id = R.id.ll_tpen;
                    } else if (penDrawActivity.simpleMode) {
                        penDrawActivity.drawingArea.setissimple(Boolean.TRUE);
                        id = R.id.ll_pen;
                    } else if (penDrawActivity.newPenMode) {
                        penDrawActivity.drawingArea.setisnew(Boolean.TRUE);
                        id = R.id.ll_npen;
                    } else if (penDrawActivity.eraserMode) {
                        id = R.id.ll_eraser;
                        penDrawActivity.drawingArea.setiseraser(Boolean.TRUE);
                    } else {
                        // no drawing mode is active
                        throw new NullPointerException();
                    }
                    penDrawActivity.selectTool(id);
                    penDrawActivity.showHideIcon.setImageResource(R.drawable.ic_hide);
                    penDrawActivity.rightLayout.setVisibility(View.VISIBLE);
                    penDrawActivity.panelState = 1;
                }
                break;
            }
            case 1: {
                PenDrawActivity penDrawActivity2 = this.activity;
                penDrawActivity2.textureAdapter.notifyDataSetChanged();
                // textureListState toggles from 1 to 2 when the texture list is shown, and back to 1 when
                // it is hidden. Other values do nothing.
                int i2 = penDrawActivity2.textureListState;
                // Opening the list highlights the texture tool. Closing it restores the active
                // pen's highlight.
                if (i2 == 1) {
                    penDrawActivity2.selectTool(R.id.ll_texture);
                    penDrawActivity2.recyclerLayout.setVisibility(View.VISIBLE);
                    penDrawActivity2.textureListState = 2;
                } else if (i2 == 2) {
                    if (penDrawActivity2.trailEnabled) {
                        id = R.id.ll_tpen;
                    } else if (penDrawActivity2.simpleMode) {
                        id = R.id.ll_pen;
                    } else if (penDrawActivity2.newPenMode) {
                        id = R.id.ll_npen;
                    } else if (penDrawActivity2.eraserMode) {
                        id = R.id.ll_eraser;
                    } else {
                        // With no flag set, the trail pen is turned on and 0, not a view id, is
                        // passed to selectTool.
                        penDrawActivity2.trailEnabled = true;
                        penDrawActivity2.drawingArea.setistrail(true);
                        id = 0;
                    }
                    penDrawActivity2.selectTool(id);
                    penDrawActivity2.recyclerLayout.setVisibility(View.GONE);
                    penDrawActivity2.textureListState = 1;
                }
                break;
            }
            case 2: {
                PenDrawActivity penDrawActivity3 = this.activity;
                penDrawActivity3.recyclerLayout.setVisibility(View.GONE);
                penDrawActivity3.selectTool(R.id.ll_npen);
                // New pen: newPenMode becomes the only true flag, and the flags reach drawingArea
                // before applyPenMode.
                penDrawActivity3.newPenMode = true;
                penDrawActivity3.trailEnabled = false;
                penDrawActivity3.simpleMode = false;
                penDrawActivity3.eraserMode = false;
                penDrawActivity3.drawingArea.setistrail(false);
                penDrawActivity3.drawingArea.setisnew(penDrawActivity3.newPenMode);
                penDrawActivity3.drawingArea.setissimple(penDrawActivity3.simpleMode);
                penDrawActivity3.drawingArea.setiseraser(penDrawActivity3.eraserMode);
                penDrawActivity3.drawingArea.applyPenMode();
                break;
            }
            case 3: {
                PenDrawActivity penDrawActivity5 = this.activity;
                penDrawActivity5.textureAdapter.notifyDataSetChanged();
                // Turns the texture off in both the activity and drawingArea, and makes black the
                // pen color with useColor set. PenDrawClickListener's color picker will then open
                // on black.
                penDrawActivity5.textureSelected = false;
                penDrawActivity5.drawingArea.setisTextureSelected(false);
                penDrawActivity5.useColor = true;
                penDrawActivity5.penColor = Color.BLACK;
                penDrawActivity5.drawingArea.setBrushColor(Color.BLACK);
                break;
            }
            case 4: {
                PenDrawActivity penDrawActivity4 = this.activity;
                int id2 = 0;
                // Same pen lookup as when the texture list closes, including the fallback to the
                // trail pen.
                if (penDrawActivity4.trailEnabled) {
                    id2 = R.id.ll_tpen;
                } else if (penDrawActivity4.simpleMode) {
                    id2 = R.id.ll_pen;
                } else if (penDrawActivity4.newPenMode) {
                    id2 = R.id.ll_npen;
                } else if (penDrawActivity4.eraserMode) {
                    id2 = R.id.ll_eraser;
                } else {
                    penDrawActivity4.trailEnabled = true;
                    penDrawActivity4.drawingArea.setistrail(true);
                    id2 = 0;
                }
                penDrawActivity4.selectTool(id2);
                // Only the drawing is wiped. The mode flags and the restored highlight stay as
                // they are.
                penDrawActivity4.drawingArea.clearCanvas();
                break;
            }
            default: {
                PenDrawActivity penDrawActivity6 = this.activity;
                penDrawActivity6.recyclerLayout.setVisibility(View.GONE);
                // The shadow dialog opens with the trail flag set in drawingArea. The eraser
                // dialog is closed so that only one of the two stays open.
                penDrawActivity6.shadowDialog.show();
                penDrawActivity6.drawingArea.setistrail(true);
                if (penDrawActivity6.eraserDialog.isShowing()) {
                    penDrawActivity6.eraserDialog.dismiss();
                }
                if (penDrawActivity6.shadowDialog.isShowing()) {
                    penDrawActivity6.selectTool(R.id.ll_shadow);
                }
                // ll_tpen is passed to selectTool last on every path, after ll_shadow when the
                // shadow dialog is showing.
                penDrawActivity6.selectTool(R.id.ll_tpen);
                break;
            }
        }
    }
}
