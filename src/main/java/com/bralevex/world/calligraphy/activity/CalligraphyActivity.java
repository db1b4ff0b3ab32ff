package com.bralevex.world.calligraphy.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.thebluealliance.spectrum.SpectrumPalette;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.calli.util.PreferenceStore;
import app.sticker.StickerView;
import app.sticker2.BackgroundAdapter;
import app.sticker2.TextureAdapter2;
import callback.FontCallback;

/**
 * The editor: a canvas (photoLayout) with text stickers and image layers in canvasLayout.
 */
public class CalligraphyActivity extends AppCompatActivity implements StickerView.StickerListener, FontCallback {
    /** Asset names under TextBg/, Texture/ and the font categories under fonts/. */
    public static List<String> txtBgImages = new ArrayList<>();
    public static List<String> textureImages = new ArrayList<>();
    public static List<String> fontFiles = new ArrayList<>();

    public RelativeLayout canvasLayout;
    public ViewGroup photoLayout;
    public BackgroundAdapter txtBgAdapter;
    public TextureAdapter2 textureAdapter;
    public SpectrumPalette textColorPicker;
    public SeekBar shadowSeek, bgAlphaSeek, textAlphaSeek, translateXSeek, translateYSeek, translateZSeek, curveSeek;

    public int textColor = 0xFF000000;
    public int textAlpha = 100;
    public int textShadowColor;
    public int textShadowProg;
    public String fontName = "";
    public String textBgId = "0";
    public String textTextureId = "";
    public int bgAlpha = 255;
    public float rotation;
    public String lastFileName = "0";
    public int bgIndex;
    public int savedTextIndex = -1;
    public boolean hasPendingChange;
    public View touchedView;

    public int canvasColor = 0xFFFFFFFF;
    public Bitmap currentBitmap;
    public String aspectRatio;
    public File cameraFile;
    public int[] gradientColors = {0xFFFFFFFF, 0xFF000000};
    public int gradientRadius;
    public int gradientOrientation;
    public String bgType = "Color";
    public PreferenceStore prefs;
    public boolean isNotTemplate = true;
    public InterstitialAd interstitialAd;
    public AppUpdateManager updateManager;

    public void applyTextBgColor(int color) {
    }

    public void applyTextShadowColor(int color) {
    }

    public void applyAspectRatio(String ratio, Bitmap bitmap, String state) {
    }

    public void nudgeSelectedView(String direction) {
    }

    public void showTextEdit() {
    }

    @Override
    public void onFontSelected(String folder, String fontPath) {
    }

    @Override
    public void onTouchDown(View view) {
    }

    @Override
    public void onTouchMove(View view) {
    }

    @Override
    public void onTouchUp(View view) {
    }

    @Override
    public void onTouchClick(View view) {
    }

    @Override
    public void onRotateDown(View view) {
    }

    @Override
    public void onRotateMove(View view) {
    }

    @Override
    public void onRotateUp(View view) {
    }

    @Override
    public void onScaleDown(View view) {
    }

    @Override
    public void onScaleMove(View view) {
    }

    @Override
    public void onScaleUp(View view) {
    }
}
