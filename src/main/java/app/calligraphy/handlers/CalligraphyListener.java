/*
 * Routes picks made in the CalligraphyActivity's editing panels onto the stickers on its canvas.
 * Palette colors become text background or shadow colors. Background and texture swatches are
 * loaded from assets and applied to the stickers whose border is visible. An app update check
 * result may start an immediate update. All work is done by writing the activity's public fields
 * and calling its methods, then refreshing the adapters so their selection state redraws.
 */
package app.calligraphy.handlers;

import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.calli.util.Utils;
import app.sticker.StickerView;
import app.sticker2.BackgroundAdapter.OnBackgroundClickListener;
import app.sticker2.TextTextureAdapter.OnTextureClickListener;
import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.thebluealliance.spectrum.SpectrumPalette;

import java.io.IOException;
import java.io.InputStream;

/**
 * One object serves several callback interfaces. mode picks the branch in onColorSelected and onSwatchClick.
 */
public final class CalligraphyListener implements
        OnBackgroundClickListener,
        OnTextureClickListener,
        SpectrumPalette.OnColorSelectedListener,
        OnSuccessListener<AppUpdateInfo> {

    public final CalligraphyActivity activity;
    /**
     * In onColorSelected only 2 means shadow color, and any other value means text background. In
     * onSwatchClick only 0 means text background image, and any other value means texture.
     */
    public final int mode;

    public CalligraphyListener(CalligraphyActivity c, int mode) {
        this.mode = mode;
        this.activity = c;
    }

    @Override
    public void onColorSelected(int i) {
        switch (mode) {
            default: {
                activity.applyTextBgColor(i);
                break;
            }
            case 2: {
                CalligraphyActivity calligraphyActivity = this.activity;
                // A shadow amount of 0 is raised to 5 on both the seek bar and the stored value
                // before the color is applied, so picking a shadow color at zero amount gives a
                // visible shadow. A nonzero amount is left as it is.
                if (calligraphyActivity.textShadowProg == 0) {
                    this.activity.shadowSeek.setProgress(5);
                    calligraphyActivity.textShadowProg = 5;
                }
                this.activity.applyTextShadowColor(i);
                break;
            }
        }
    }

    @Override
    public void onSwatchClick(View view, int posi) {
        switch (mode) {
            case 0: {
                CalligraphyActivity calligraphyActivity = this.activity;
                // Tapping the position already stored in savedTextIndex does nothing. Any other
                // position applies its asset and becomes the new savedTextIndex.
                if (this.activity.savedTextIndex != posi) {
                    this.activity.bgIndex = 0;
                    this.activity.txtBgAdapter.notifyDataSetChanged();
                    // The path sits under the TextBg asset folder; for example, a list entry
                    // "a.png" gives "TextBg/a.png". It is kept as lastFileName only when the asset
                    // opens.
                    String bgName = "TextBg/" + CalligraphyActivity.txtBgImages.get(posi);
                    Drawable drawable = null;
                    // If opening fails, the error is only printed and drawable stays null, and the
                    // loop below still passes the path and that null drawable to the stickers.
                    try (InputStream input = this.activity.getAssets().open(bgName)) {
                        drawable = Drawable.createFromStream(input, null);
                        this.activity.lastFileName = bgName;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    int totalChild = this.activity.canvasLayout.getChildCount();
                    for (int i = 0; i < totalChild; i++) {
                        View tView = calligraphyActivity.canvasLayout.getChildAt(i);
                        if (tView instanceof StickerView) {
                            StickerView mView = ((StickerView) tView);
                            // Only stickers with a visible border receive the background. The
                            // sticker's drawable id and the current alpha seek value are also
                            // copied into the activity's textBgId and bgAlpha.
                            if (mView.getBorderVisibility()) {
                                mView.setBgDrawable(bgName);
                                mView.setBgDrawableRounded(drawable);
                                mView.setBgAlpha(calligraphyActivity.bgAlphaSeek.getProgress());
                                this.activity.bgIndex = 0;
                                calligraphyActivity.textBgId = mView.getBgDrawable();
                                calligraphyActivity.bgAlpha = calligraphyActivity.bgAlphaSeek.getProgress();
                            }
                        }
                    }
                    this.activity.savedTextIndex = posi;
                    calligraphyActivity.txtBgAdapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                CalligraphyActivity calligraphyActivity2 = this.activity;
                // Choosing a texture resets the text color to black, through ContextCompat on API
                // 23 and later and through Resources before that. The color picker then shows that
                // black.
                calligraphyActivity2.textColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.getColor(calligraphyActivity2.getApplicationContext(), R.color.black) : calligraphyActivity2.getApplicationContext().getResources().getColor(R.color.black);
                calligraphyActivity2.textColorPicker.setSelectedColor(calligraphyActivity2.textColor);
                calligraphyActivity2.textureAdapter.notifyDataSetChanged();
                calligraphyActivity2.textTextureId = "Texture/" + CalligraphyActivity.textureImages.get(posi);
                // The asset is decoded once per tap. The same path, stored in textTextureId, goes
                // with each shader as its texture id.
                Bitmap texBitmap = Utils.loadAssetBitmap(calligraphyActivity2.getApplicationContext(), "Texture/" + CalligraphyActivity.textureImages.get(posi));
                String textureId = this.activity.textTextureId;
                int totalChild = calligraphyActivity2.canvasLayout.getChildCount();
                for (int i = 0; i < totalChild; i++) {
                    View tView = calligraphyActivity2.canvasLayout.getChildAt(i);
                    if (tView instanceof StickerView) {
                        StickerView mView = (StickerView) tView;
                        if (mView.getBorderVisibility()) {
                            // Each sticker gets its own shader, but all of them share one bitmap.
                            // The software layer type is set before the shader.
                            BitmapShader shader = new BitmapShader(texBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            mView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            mView.setTextShader(shader, textureId);
                        }
                    }
                }
                calligraphyActivity2.textureAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        // The request is made only when an update is available and an immediate update is allowed,
        // or when one is already in progress. 123 is the request code passed along.
        if ((updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) || updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // A SendIntentException is only printed, and no update flow starts.
                activity.updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
