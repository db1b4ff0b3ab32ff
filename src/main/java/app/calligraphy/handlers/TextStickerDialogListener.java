/*
 * Turns the text typed into the dialog into a text sticker on the calligraphy canvas, and empty
 * input only shows a toast. Mode 0 builds a TextInfo from the activity's current text style,
 * positions a 200 dp box, adds a new StickerView to canvasLayout and opens text editing. Other
 * modes take the TextInfo of canvasLayout's last child and set its text. They then either add a
 * fresh sticker with reset rotations or, when hasPendingChange is set, reapply it to that same
 * sticker while keeping its rotations. In every path, the activity's seek bars are set to match
 * the sticker values.
 */
package app.calligraphy.handlers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;

import app.calli.util.DisplayUtils;
import app.sticker.StickerView;
import model.TextInfo;

/**
 * Click handler for the text dialog of CalligraphyActivity.
 *
 * This listener is responsible for the text, size and placement of text boxes, plus their styling.
 *
 * - Mode 0 places a new text box on the canvas.
 * - Any other mode applies the entered text to the last text box, either updating it or adding a new box
 *   with its settings.
 */
public final class TextStickerDialogListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 adds a new sticker, and any other value edits from the last
     * sticker.
     */
    public final int mode;
    public final CalligraphyActivity activity;
    public final EditText editText;
    public final Context context;
    public final Dialog dialog;

    public TextStickerDialogListener(CalligraphyActivity target, EditText editText, Context context, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = target;
        this.editText = editText;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                String editTextString = editText.getText().toString();
                // Only an exactly empty string is rejected, so whitespace-only text still makes a
                // sticker.
                if (editTextString.equals("")) {
                    Toast.makeText(context, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    TextInfo textInfo = new TextInfo();
                    // Centres a 200 dp square box. For example, at density 3, 200 dp is 600 px, so
                    // a 1080 px wide layout gives x = 540 - 300 = 240. The halving uses integer
                    // division.
                    if (activity.photoLayout.getWidth() >= DisplayUtils.dpToPx(activity, 200) && activity.photoLayout.getHeight() >= DisplayUtils.dpToPx(activity, 200)) {
                        textInfo.x = (float) ((activity.photoLayout.getWidth() / 2) - DisplayUtils.dpToPx(activity, 100));
                        textInfo.y = (float) ((activity.photoLayout.getHeight() / 2) - DisplayUtils.dpToPx(activity, 100));
                    } else if (activity.photoLayout.getWidth() < DisplayUtils.dpToPx(activity, 200) && activity.photoLayout.getHeight() > DisplayUtils.dpToPx(activity, 200)) {
                        // When the layout is narrower than 200 dp but taller, the box sits at the
                        // left edge and is centred vertically.
                        textInfo.x = 0.0f;
                        textInfo.y = (float) ((activity.photoLayout.getHeight() / 2) - DisplayUtils.dpToPx(activity, 100));
                    } else if (activity.photoLayout.getWidth() > DisplayUtils.dpToPx(activity, 200) && activity.photoLayout.getHeight() < DisplayUtils.dpToPx(activity, 200)) {
                        // When the layout is wider than 200 dp but shorter, the box is centred
                        // horizontally and pinned to the top.
                        textInfo.x = (float) ((activity.photoLayout.getWidth() / 2) - DisplayUtils.dpToPx(activity, 100));
                        textInfo.y = 0.0f;
                    }
                    // If both sides are below 200 dp, or one side equals 200 dp while the other is
                    // below it, none of the branches above ran. In that case x and y stay as the
                    // new TextInfo had them.
                    textInfo.textColor = activity.textColor;
                    // The box is always 200 dp square, even when the layout is smaller than that.
                    textInfo.width = DisplayUtils.dpToPx(activity, 200);
                    textInfo.height = DisplayUtils.dpToPx(activity, 200);
                    textInfo.text = editTextString;
                    textInfo.fontName = activity.fontName;
                    textInfo.textColor = activity.textColor;
                    textInfo.textAlpha = activity.textAlpha;
                    textInfo.textShadowColor = activity.textShadowColor;
                    textInfo.textShadowProg = activity.textShadowProg;
                    // A new sticker gets no background colour; its background comes from textBgId
                    // and its texture from textTextureId.
                    textInfo.bgColor = 0;
                    textInfo.bgDrawable = activity.textBgId;
                    textInfo.textureName = activity.textTextureId;
                    textInfo.bgAlpha = activity.bgAlpha;
                    textInfo.rotation = activity.rotation;
                    textInfo.tag = "";
                    // New rotation values start at 45, 45 and 180, and the curve value starts at
                    // 0.
                    textInfo.xRotateProg = 45;
                    textInfo.yRotateProg = 45;
                    textInfo.zRotateProg = 180;
                    textInfo.curveRotateProg = 0;
                    activity.rotateXSeek.setProgress(45);
                    activity.rotateYSeek.setProgress(45);
                    activity.rotateZSeek.setProgress(180);
                    // The curve bar shows 250 minus the curve value, as in the edit branch below,
                    // so a curve of 0 appears as 250.
                    activity.curveSeek.setProgress(250);
                    // Alpha 100, shadow 0 and background alpha 255 are only the seek-bar starting
                    // points. The TextInfo itself takes the activity's current textAlpha,
                    // textShadowProg and bgAlpha.
                    activity.textAlphaSeek.setProgress(100);
                    activity.shadowSeek.setProgress(0);
                    activity.bgAlphaSeek.setProgress(255);
                    StickerView stickerView = new StickerView(activity);
                    // The sticker is added to canvasLayout before applyTextInfo runs, which makes
                    // it the last child; the edit branch later relies on that.
                    activity.canvasLayout.addView(stickerView);
                    stickerView.applyTextInfo(textInfo, true);
                    stickerView.setId(View.generateViewId());
                    stickerView.listener = activity;
                    stickerView.curveTextView.invalidate();
                    stickerView.setBorderVisibility(false);
                    int photoHeight = activity.photoLayout.getHeight();
                    int photoWidth = activity.photoLayout.getWidth();
                    // The sticker's size limits are the photo layout's pixel size at the moment
                    // the sticker is created.
                    stickerView.maxWidth = photoWidth;
                    stickerView.maxHeight = photoHeight;
                    // The dialog is cancelled after text editing opens, and the return means the
                    // break below is reached only on empty input.
                    activity.showTextEdit();
                    dialog.cancel();
                    return;
                }
                break;
            default:
                String textString = editText.getText().toString();
                if (textString.equals("")) {
                    Toast.makeText(context, "Please Enter Text", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The base for the edit is the TextInfo of canvasLayout's last child, cast to
                    // StickerView.
                    TextInfo textInfo2 = ((StickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1)).getTextInfo();
                    // Only text and lastBgDrawable take new values; every other field keeps the
                    // sticker's current setting.
                    textInfo2.text = textString;
                    textInfo2.lastBgDrawable = activity.lastFileName;
                    // Without a pending change, the edited info goes onto a brand-new sticker with
                    // rotations reset to 45, 45, 180 and curve 0. The previous last sticker stays
                    // on the canvas.
                    if (!activity.hasPendingChange) {
                        textInfo2.xRotateProg = 45;
                        textInfo2.yRotateProg = 45;
                        textInfo2.zRotateProg = 180;
                        textInfo2.curveRotateProg = 0;
                        activity.rotateXSeek.setProgress(45);
                        activity.rotateYSeek.setProgress(45);
                        activity.rotateZSeek.setProgress(180);
                        activity.curveSeek.setProgress(250);
                        activity.textAlphaSeek.setProgress(100);
                        // Unlike mode 0, the shadow bar here is set from the activity's
                        // textShadowProg instead of 0.
                        activity.shadowSeek.setProgress(activity.textShadowProg);
                        activity.bgAlphaSeek.setProgress(255);
                        StickerView stickerView2 = new StickerView(activity);
                        activity.canvasLayout.addView(stickerView2);
                        stickerView2.applyTextInfo(textInfo2, false);
                        stickerView2.setId(View.generateViewId());
                        stickerView2.listener = activity;
                        stickerView2.curveTextView.invalidate();
                        stickerView2.setBorderVisibility(false);
                        int photoHeight2 = activity.photoLayout.getHeight();
                        int photoWidth2 = activity.photoLayout.getWidth();
                        stickerView2.maxWidth = photoWidth2;
                        stickerView2.maxHeight = photoHeight2;
                        // The sticker just added is now the last child, so this shows its border.
                        // The count cannot be zero here because a view was just added.
                        int draweItemCount = activity.canvasLayout.getChildCount();
                        if (draweItemCount != 0) {
                            View targetChildView = activity.canvasLayout.getChildAt(draweItemCount - 1);
                            if (targetChildView instanceof StickerView) {
                                StickerView crntStickerView = (StickerView) targetChildView;
                                if (!crntStickerView.getBorderVisibility()) {
                                    crntStickerView.setBorderVisibility(true);
                                }
                            }
                        }
                    } else {
                        // With a pending change, the last sticker keeps its own rotation and curve
                        // values. They are copied into the info and mirrored on the seek bars
                        // before that same sticker is updated.
                        textInfo2.xRotateProg = ((StickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1)).getXRotateProg();
                        textInfo2.yRotateProg = ((StickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1)).getYRotateProg();
                        textInfo2.zRotateProg = ((StickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1)).getZRotateProg();
                        textInfo2.curveRotateProg = ((StickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1)).getCurveRotateProg();
                        activity.rotateXSeek.setProgress(((StickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1)).getXRotateProg());
                        activity.rotateYSeek.setProgress(((StickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1)).getYRotateProg());
                        activity.rotateZSeek.setProgress(((StickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1)).getZRotateProg());
                        try {
                            // The curve bar reads from touchedView, not from the last child. A
                            // value of 250 shows as 250 and any other value v as 250 - v, so 40
                            // becomes 210. A failed cast or a null touchedView is caught and only
                            // logged, which leaves the bar unchanged.
                            if (((StickerView) activity.touchedView).getCurveRotateProg() == 250) {
                                activity.curveSeek.setProgress(250);
                            } else {
                                activity.curveSeek.setProgress(250 - ((StickerView) activity.touchedView).getCurveRotateProg());
                            }
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                        ((StickerView) activity.canvasLayout.getChildAt(activity.canvasLayout.getChildCount() - 1)).applyTextInfo(textInfo2, false);
                        int chlcnt = activity.canvasLayout.getChildCount();
                        if (chlcnt != 0) {
                            View ltvObj = activity.canvasLayout.getChildAt(chlcnt - 1);
                            if (ltvObj instanceof StickerView) {
                                StickerView crntStickerView2 = (StickerView) ltvObj;
                                // Hiding and then showing the border leaves it visible on the
                                // updated sticker.
                                crntStickerView2.setBorderVisibility(false);
                                if (!crntStickerView2.getBorderVisibility()) {
                                    crntStickerView2.setBorderVisibility(true);
                                }
                            }
                        }
                        // Clearing the flag sends the next edit down the new-sticker path unless
                        // the flag is set again.
                        activity.hasPendingChange = false;
                    }
                    // Both edit paths cancel the dialog and return. Empty input returned earlier
                    // with the dialog still open.
                    dialog.cancel();
                    return;
                }
        }
    }
}
