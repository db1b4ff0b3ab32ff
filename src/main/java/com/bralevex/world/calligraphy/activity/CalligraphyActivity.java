/*
 * Runs the calligraphy editor. onCreate lists the asset folders, starts the ad load and the update
 * check, and wires the buttons, palettes, seek bars and lists. It then fits a blank 500x650 canvas
 * once the free area has been laid out. Text stickers and image layers are children of
 * canvasLayout. select() decides which one shows its border, and selectedStickers() reads those
 * borders back, so every style control acts on the bordered stickers. Results from the sticker,
 * pen, colour, crop and gradient screens all arrive in onActivityResult, which turns them into new
 * layers or into a new background passed through applyAspectRatio.
 */
package com.bralevex.world.calligraphy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bralevex.world.calligraphy.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.thebluealliance.spectrum.SpectrumPalette;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.calli.util.DisplayUtils;
import app.calli.util.PreferenceStore;
import app.calli.util.RepeatTouchListener;
import app.calli.util.Utils;
import app.calligraphy.handlers.CalligraphyDecrementListener;
import app.calligraphy.handlers.CalligraphyGradientDialogListener;
import app.calligraphy.handlers.CalligraphyIncrementListener;
import app.calligraphy.handlers.CalligraphyListener;
import app.calligraphy.handlers.CalligraphyMenuListener;
import app.calligraphy.handlers.CanvasColorPickListener;
import app.calligraphy.handlers.ConfirmDialogListener;
import app.calligraphy.handlers.DialogDismissClickListener;
import app.calligraphy.handlers.DialogDismissListener;
import app.calligraphy.handlers.ImagePickListener;
import app.calligraphy.handlers.InterstitialLoadCallback;
import app.calligraphy.handlers.TextStickerDialogListener;
import app.sticker.StickerFrame;
import app.sticker.StickerView;
import app.sticker2.BackgroundAdapter;
import app.sticker2.CategoryPagerAdapter;
import app.sticker2.TextTextureAdapter;
import callback.FontCallback;
import gallery.LayerFragment;

/**
 * The editor: a canvas (photoLayout) with text stickers and image layers in canvasLayout.
 */
public class CalligraphyActivity extends AppCompatActivity implements StickerView.StickerListener, FontCallback {
    /** Asset names under TextBg/, Texture/ and the font categories under fonts/. */
    public static List<String> txtBgImages = new ArrayList<>();
    public static List<String> textureImages = new ArrayList<>();
    /**
     * These lists are static, so each onCreate replaces them for every reader; until then they are
     * empty lists.
     */
    public static List<String> fontFiles = new ArrayList<>();
    /** ColorPickerActivity, started by CanvasColorPickListener. */
    public static final int REQUEST_PICK_COLOR = 115;

    /**
     * Holds every layer, and child order is drawing order: the last child is on top, which addText
     * and showTextEdit rely on.
     */
    public RelativeLayout canvasLayout;
    /**
     * Sized by applyAspectRatio; save() draws it into the PNG.
     */
    public ViewGroup photoLayout;
    public BackgroundAdapter txtBgAdapter;
    public TextTextureAdapter textureAdapter;
    public SpectrumPalette textColorPicker;
    /**
     * All seven bars share seekListener, which tells them apart by identity.
     */
    public SeekBar shadowSeek, bgAlphaSeek, textAlphaSeek, rotateXSeek, rotateYSeek, rotateZSeek, curveSeek;

    /**
     * Starts as opaque black; besides text, it also colours stickers picked as "white".
     */
    public int textColor = 0xFF000000;
    public int textAlpha = 100;
    public int textShadowColor;
    public int textShadowProg;
    /**
     * Read from preferences in onCreate and replaced by each font tap.
     */
    public String fontName = "";
    public String textBgId = "0";
    public String textTextureId = "";
    public int bgAlpha = 255;
    public float rotation;
    public String lastFileName = "0";
    public int bgIndex;
    /**
     * Set back to -1 by select() and applyTextBgColor().
     */
    public int savedTextIndex = -1;
    public boolean hasPendingChange;
    /**
     * The selected layer, or null; the nudge arrows move it.
     */
    public View touchedView;

    /**
     * The fill colour of the blank canvas created in onCreate.
     */
    public int canvasColor = 0xFFFFFFFF;
    /**
     * The canvas background, replaced by each new background result.
     */
    public Bitmap currentBitmap;
    /** The editor's one canvas ratio, width:height, that of the blank 500x650 canvas. */
    public String aspectRatio = "500:650";
    /**
     * Read by onBackgroundResult for request 113, so by then it must point at the file the camera
     * wrote.
     */
    public File cameraFile;
    /**
     * Replaced by the colours from the gradient screen; it starts as white to black.
     */
    public int[] gradientColors = {0xFFFFFFFF, 0xFF000000};
    public int gradientRadius;
    public int gradientOrientation;
    /**
     * Set from the "profile" extra of drawable and gradient results.
     */
    public String bgType = "Color";
    public PreferenceStore prefs;
    public boolean isNotTemplate = true;
    /**
     * Null until an ad has been set; save() shows it only when one is present.
     */
    public InterstitialAd interstitialAd;
    public AppUpdateManager updateManager;

    /** The area photoLayout is fitted into, the canvas background and the text-style panel. */
    public FrameLayout freeLayout;
    public ImageView canvasImage;
    public View textPanel;

    public static final int REQUEST_STICKER = 5;
    public static final int REQUEST_PEN = 114;
    /** The layers list while it shows, else null. */
    public LayerFragment layerFragment;

    /** The style seek bars act on the selected stickers; changes made in code (resets, syncing) are left out. */
    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            // The shadow strength is remembered even with nothing selected, so
            // applyTextShadowColor can reuse it.
            if (seekBar == shadowSeek) {
                textShadowProg = progress;
            }
            for (StickerView sticker : selectedStickers()) {
                if (seekBar == textAlphaSeek) {
                    sticker.setTextAlpha(progress);
                } else if (seekBar == shadowSeek) {
                    sticker.setTextShadowProg(progress);
                } else if (seekBar == bgAlphaSeek) {
                    sticker.setBgAlpha(progress);
                } else if (seekBar == curveSeek) {
                    // The curve bar is inverted: progress 50 gives a curve value of 200.
                    sticker.setTextCurveRotateProg(250 - progress);
                } else {
                    // tilt: 45 is flat on both axes; z rotation: 180 is upright
                    int x = rotateXSeek.getProgress(), y = rotateYSeek.getProgress(), z = rotateZSeek.getProgress();
                    // All three bars are read together, so moving one keeps the other angles. For
                    // example, x progress 60 gives a tilt of -15 and z progress 200 gives a
                    // rotation of 20. The raw progress values are passed too, and select() reads
                    // them back into the bars.
                    sticker.setRotationProgress(45 - x, 45 - y, z - 180, x, y, z, sticker.getCurveRotateProg());
                    if (seekBar == rotateZSeek) {
                        // Only the z bar also rotates the View itself, by the same angle.
                        sticker.setRotation(z - 180);
                    }
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calligraphy);
        try {
            txtBgImages = Arrays.asList(getAssets().list("TextBg"));
            textureImages = Arrays.asList(getAssets().list("Texture"));
            fontFiles = Arrays.asList(getAssets().list("fonts"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        prefs = new PreferenceStore(this);
        // the font the font list highlights
        fontName = prefs.prefs.getString("fontName", "");
        // The ad unit id is looked up under "second_interstitial"; loading runs in the background
        // and reports to InterstitialLoadCallback.
        InterstitialAd.load(this, Utils.getPreference(this, "second_interstitial"), new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
        updateManager = AppUpdateManagerFactory.create(this);
        // Update info arrives asynchronously and is handled by CalligraphyListener in mode 0.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new CalligraphyListener(this, 0));

        freeLayout = findViewById(R.id.lay_free);
        photoLayout = findViewById(R.id.photo_layout);
        canvasImage = findViewById(R.id.img_canvas);
        canvasLayout = findViewById(R.id.canvas_layout);
        textPanel = findViewById(R.id.text_panel);
        findViewById(R.id.btn_text).setOnClickListener(v -> addText());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        findViewById(R.id.btn_background).setOnClickListener(v -> showBackgroundMenu());
        findViewById(R.id.btn_pick).setOnClickListener(new CanvasColorPickListener(this));
        // The result comes back through REQUEST_STICKER, with the asset path in "emojipath".
        findViewById(R.id.btn_sticker).setOnClickListener(v -> startActivityForResult(new Intent(this, StickerActivity.class), REQUEST_STICKER));
        findViewById(R.id.btn_layers).setOnClickListener(v -> toggleLayers());
        findViewById(R.id.btn_pen).setOnClickListener(v -> startActivityForResult(new Intent(this, PenDrawActivity.class), REQUEST_PEN));

        // fonts: one tab and one FontsFragment page per category folder
        ViewPager fontPager = findViewById(R.id.pager_fonts);
        // Each argument gets its own copy, so a later reassignment of fontFiles does not change
        // the pager.
        fontPager.setAdapter(new CategoryPagerAdapter(this, getSupportFragmentManager(), new ArrayList<>(fontFiles), new ArrayList<>(fontFiles)));
        ((TabLayout) findViewById(R.id.tab_fonts)).setupWithViewPager(fontPager);

        textColorPicker = findViewById(R.id.palette_text);
        textColorPicker.setOnColorSelectedListener(color -> {
            // a colour replaces the texture, which would hide it
            textColor = color;
            textTextureId = "";
            for (StickerView sticker : selectedStickers()) {
                sticker.clearTextShader();
                sticker.setTextColor(color);
            }
        });
        ((SpectrumPalette) findViewById(R.id.palette_text_bg)).setOnColorSelectedListener(new CalligraphyListener(this, 0));
        ((SpectrumPalette) findViewById(R.id.palette_shadow)).setOnColorSelectedListener(new CalligraphyListener(this, 2));

        textAlphaSeek = findViewById(R.id.seek_text_alpha);
        shadowSeek = findViewById(R.id.seek_shadow);
        rotateXSeek = findViewById(R.id.seek_tilt_x);
        rotateYSeek = findViewById(R.id.seek_tilt_y);
        rotateZSeek = findViewById(R.id.seek_rotate);
        curveSeek = findViewById(R.id.seek_curve);
        bgAlphaSeek = findViewById(R.id.seek_bg_alpha);
        // One listener serves all seven bars and tells them apart by identity, so these fields
        // must be set before it fires.
        for (SeekBar seekBar : new SeekBar[]{textAlphaSeek, shadowSeek, rotateXSeek, rotateYSeek, rotateZSeek, curveSeek, bgAlphaSeek}) {
            seekBar.setOnSeekBarChangeListener(seekListener);
        }

        txtBgAdapter = new BackgroundAdapter(this, txtBgImages);
        // CalligraphyListener is installed here as a list click listener, as it is for the update
        // check and the two palettes, each time with its own mode number.
        txtBgAdapter.clickListener = new CalligraphyListener(this, 0);
        RecyclerView textBgList = findViewById(R.id.rv_text_bg);
        textBgList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        textBgList.setAdapter(txtBgAdapter);
        textureAdapter = new TextTextureAdapter(this, textureImages);
        textureAdapter.clickListener = new CalligraphyListener(this, 1);
        RecyclerView textureList = findViewById(R.id.rv_texture);
        textureList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        textureList.setAdapter(textureAdapter);

        // arrows nudge the selected sticker, repeating while held
        ImageView nudgeIndicator = findViewById(R.id.img_nudge);
        // Up decrements and down increments because screen Y grows downward.
        findViewById(R.id.btn_up).setOnTouchListener(new RepeatTouchListener(400, 50, nudgeIndicator, new CalligraphyDecrementListener(this, 1)));
        findViewById(R.id.btn_down).setOnTouchListener(new RepeatTouchListener(400, 50, nudgeIndicator, new CalligraphyIncrementListener(this, 0)));
        findViewById(R.id.btn_left).setOnTouchListener(new RepeatTouchListener(400, 50, nudgeIndicator, new CalligraphyDecrementListener(this, 0)));
        findViewById(R.id.btn_right).setOnTouchListener(new RepeatTouchListener(400, 50, nudgeIndicator, new CalligraphyIncrementListener(this, 1)));

        // blank canvas, fitted once the free area has its size
        currentBitmap = Bitmap.createBitmap(500, 650, Bitmap.Config.ARGB_8888);
        currentBitmap.eraseColor(canvasColor);
        // post() waits for layout, because applyAspectRatio reads freeLayout's size, which is 0
        // before layout.
        freeLayout.post(() -> applyAspectRatio(aspectRatio, currentBitmap, "nonCreated"));
    }

    /** Results of the screens the editor opens; a colour picked from the canvas (pixel 0: nothing picked) takes the text-colour palette's path. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is dereferenced once the request and result match, so a successful result must
        // carry an intent; only the "text" way is handled here.
        if (requestCode == REQUEST_PICK_COLOR && resultCode == RESULT_OK && data.getIntExtra("pixel", 0) != 0
                && "text".equals(data.getStringExtra("way"))) {
            textColorPicker.setSelectedColor(data.getIntExtra("pixel", 0));
        }
        // a picked sticker becomes a new, selected image layer; a "white" one takes the text colour
        if (requestCode == REQUEST_STICKER && resultCode == RESULT_OK) {
            StickerFrame frame = addImageLayer(Utils.loadAssetBitmap(this, data.getStringExtra("emojipath")));
            if ("white".equals(data.getStringExtra("StickerIdentifyPath"))) {
                frame.setColor(textColor);
            }
        }
        // a pen drawing becomes a new, selected image layer; without "trailpath" nothing was drawn
        if (requestCode == REQUEST_PEN && resultCode == RESULT_OK && data.getStringExtra("trailpath") != null) {
            addImageLayer(BitmapFactory.decodeFile(data.getStringExtra("trailpath")));
        }
        // Every result also reaches onBackgroundResult, which drops non-OK results and ignores
        // codes it does not handle; its codes 4 and 111 to 113 differ from 5, 114 and 115.
        onBackgroundResult(requestCode, resultCode, data);
    }

    /** Adds bitmap to the canvas as a new, selected image layer. */
    public StickerFrame addImageLayer(Bitmap bitmap) {
        StickerFrame frame = new StickerFrame(this);
        frame.setImageBitmap(bitmap);
        // The activity receives the frame's touch, rotate and scale callbacks, and their down
        // events select the frame.
        frame.listener = this;
        // The caps come from photoLayout's current size; applyAspectRatio refreshes them later.
        frame.maxWidth = photoLayout.getWidth();
        frame.maxHeight = photoLayout.getHeight();
        // Added last, so it draws on top.
        canvasLayout.addView(frame);
        select(frame);
        return frame;
    }

    /** Layers button: shows the canvas's layers over the free area, or hides them again. */
    public void toggleLayers() {
        // layerFragment doubles as the shown flag, so it is set to null right after the remove is
        // committed.
        if (layerFragment == null) {
            layerFragment = new LayerFragment();
            // The fragment gets the layer container, and the area it is shown in, directly.
            layerFragment.relativeLayer = canvasLayout;
            layerFragment.frameLayer = freeLayout;
            getSupportFragmentManager().beginTransaction().add(R.id.lay_free, layerFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().remove(layerFragment).commit();
            layerFragment = null;
        }
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        // The transparent window background lets the dialog layout's own shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_common);
        ((TextView) dialog.findViewById(R.id.tv_Title)).setText("Alert!");
        ((TextView) dialog.findViewById(R.id.tv_message)).setText("Are you sure want to exit without any creation?");
        ((TextView) dialog.findViewById(R.id.tv_discard)).setText("Yes");
        ((TextView) dialog.findViewById(R.id.tv_cancel)).setText("No");
        // The back press is not passed to super, so the activity stays open until the dialog's
        // buttons act.
        dialog.findViewById(R.id.cv_discard).setOnClickListener(new ConfirmDialogListener(this, dialog));
        dialog.findViewById(R.id.cv_cancel).setOnClickListener(new DialogDismissClickListener(dialog, 1));
        dialog.show();
    }

    /** Background button: colour, gallery, camera, more backgrounds or gradient. */
    public void showBackgroundMenu() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_background);
        // Colour, camera and more backgrounds share one listener class, told apart by modes 0, 1
        // and 2.
        dialog.findViewById(R.id.bg_color).setOnClickListener(new CalligraphyMenuListener(this, this, dialog, 0));
        dialog.findViewById(R.id.bg_camera).setOnClickListener(new CalligraphyMenuListener(this, this, dialog, 1));
        dialog.findViewById(R.id.bg_more).setOnClickListener(new CalligraphyMenuListener(this, this, dialog, 2));
        dialog.findViewById(R.id.bg_gallery).setOnClickListener(new ImagePickListener(this, dialog));
        dialog.findViewById(R.id.bg_gradient).setOnClickListener(new CalligraphyGradientDialogListener(this, dialog));
        dialog.show();
    }

    /** New canvas backgrounds: 4 MoreBGs drawable, 111 gallery and 113 camera photos go to CropActivity (112), 110 gradient. */
    public void onBackgroundResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result code; cancelled screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bitmap background = null;
        // Request 4 sends a drawable's name in "serverbgurl", and getIdentifier resolves that name
        // to a resource id.
        if (requestCode == 4) {
            bgType = data.getStringExtra("profile");
            background = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(data.getStringExtra("serverbgurl"), "drawable", getPackageName()));
        } else if (requestCode == 111 || requestCode == 113) {
            // the camera writes the photo to cameraFile and usually returns no data
            Uri picture = requestCode == 111 ? data.getData() : Uri.fromFile(cameraFile);
            // This branch sets no background; the cropped file comes back later as request 112.
            startActivityForResult(new Intent(this, CropActivity.class).putExtra("picture", picture.toString()), 112);
        } else if (requestCode == 112) {
            background = BitmapFactory.decodeFile(data.getStringExtra("croppedImagePath"));
        } else if (requestCode == GradientActivity.REQUEST_CODE) {
            bgType = data.getStringExtra("profile");
            gradientColors = GradientActivity.parseColors(data.getStringExtra("colors"));
            // The orientation arrives as a string and must hold an integer, or parseInt throws.
            gradientOrientation = Integer.parseInt(data.getStringExtra("ortnIs"));
            gradientRadius = data.getIntExtra("prog_radious", 0);
            // Rendered at 500x650, the size of the blank canvas.
            background = Bitmap.createBitmap(500, 650, Bitmap.Config.ARGB_8888);
            GradientDrawable gradient = GradientActivity.makeGradient(gradientColors, gradientOrientation, gradientRadius, 500);
            gradient.setBounds(0, 0, 500, 650);
            gradient.draw(new Canvas(background));
        }
        // A result that produced no bitmap leaves the current canvas as it is.
        if (background != null) {
            currentBitmap = background;
            // The stored ratio is reused, so the canvas keeps its shape and only the bitmap shown
            // changes.
            applyAspectRatio(aspectRatio, background, "nonCreated");
        }
    }

    /** Text button: a new sticker copies the top sticker's style (mode 1), or takes the editor's style on a canvas without one (mode 0). */
    public void addText() {
        // an edit closed with Cancel leaves hasPendingChange set; a new text must not replace that sticker
        hasPendingChange = false;
        // Only the top child counts, so an image layer on top gives mode 0 even when stickers lie
        // beneath it. With no children, getChildAt returns null, which also gives mode 0.
        View top = canvasLayout.getChildAt(canvasLayout.getChildCount() - 1);
        showTextDialog("", top instanceof StickerView ? 1 : 0);
    }

    /** The text dialog; OK goes to TextStickerDialogListener in the given mode, which closes it by cancel(). */
    public void showTextDialog(String text, int mode) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_text);
        EditText editText = dialog.findViewById(R.id.edt_text);
        editText.setText(text);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new TextStickerDialogListener(this, editText, this, dialog, mode));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissListener(dialog, 0));
        // The cancel listener fires after OK, which closes the dialog with cancel(), and after a
        // back press. Either way, the newest layer is then selected and the style panel is shown.
        dialog.setOnCancelListener(d -> showTextEdit());
        dialog.show();
    }

    /** Save: borders hidden, photoLayout written as a PNG into DCIM/<app_name>, then shared. */
    public void save() {
        // select(null) also clears touchedView, so the nudge arrows do nothing until a layer is
        // touched again.
        select(null);
        // The bitmap matches photoLayout's on-screen size, so the output size depends on the
        // screen, not on the 500x650 canvas.
        Bitmap bitmap = Bitmap.createBitmap(photoLayout.getWidth(), photoLayout.getHeight(), Bitmap.Config.ARGB_8888);
        photoLayout.draw(new Canvas(bitmap));
        // The millisecond timestamp in the name keeps successive saves apart.
        File file = new File(Utils.getImageDirectory(this), "Calligraphy_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            // On a write failure the method stops before scanning, showing the ad or sharing.
            return;
        }
        // Scanning registers the file with the media store, so gallery apps list it.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        if (interstitialAd != null) {
            // The ad is shown before ShareActivity starts.
            interstitialAd.show(this);
        }
        startActivity(new Intent(this, ShareActivity.class).putExtra("path", file.getAbsolutePath()));
    }

    /** The stickers the style tools act on: those showing their border. */
    public List<StickerView> selectedStickers() {
        // Builds a new list on each call, in child order from bottom to top; only StickerView
        // children are included.
        List<StickerView> stickers = new ArrayList<>();
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof StickerView && ((StickerView) child).getBorderVisibility()) {
                stickers.add((StickerView) child);
            }
        }
        return stickers;
    }

    /** Selects a layer (null: none): only it shows its border, it comes to the top and the panel shows its values. */
    public void select(View view) {
        touchedView = view;
        savedTextIndex = -1;
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof StickerView) {
                ((StickerView) child).setBorderVisibility(child == view);
            } else if (child instanceof StickerFrame) {
                ((StickerFrame) child).setBorderVisibility(child == view);
            }
        }
        if (view == null) {
            return;
        }
        // bringToFront moves the view to the end of canvasLayout's children, so it draws on top
        // and becomes the child that addText and showTextEdit see as last.
        view.bringToFront();
        if (view instanceof StickerView) {
            StickerView sticker = (StickerView) view;
            rotateXSeek.setProgress(sticker.getXRotateProg());
            rotateYSeek.setProgress(sticker.getYRotateProg());
            rotateZSeek.setProgress(sticker.getZRotateProg());
            // Undoes seekListener's inversion, so a curve value of 200 shows as progress 50; a
            // value of 250 is set unchanged.
            curveSeek.setProgress(sticker.getCurveRotateProg() == 250 ? 250 : 250 - sticker.getCurveRotateProg());
            textAlphaSeek.setProgress(sticker.getTextAlpha());
            shadowSeek.setProgress(sticker.getTextShadowProg());
            // textShadowProg follows the sticker, so a later shadow colour reuses that sticker's
            // strength.
            textShadowProg = sticker.getTextShadowProg();
            bgAlphaSeek.setProgress(sticker.getBgAlpha());
            // Image layers leave the panel as it was; only stickers show it.
            textPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives each selected sticker the colour plus the alpha bar's current value, then sets
     * textBgId back to "0" and savedTextIndex back to -1.
     */
    public void applyTextBgColor(int color) {
        for (StickerView sticker : selectedStickers()) {
            sticker.setBgColor(color);
            sticker.setBgAlpha(bgAlphaSeek.getProgress());
        }
        textBgId = "0";
        savedTextIndex = -1;
    }

    /**
     * Stores the colour and reapplies the remembered shadow strength to each selected sticker, so
     * the shadow shows at the last chosen level.
     */
    public void applyTextShadowColor(int color) {
        textShadowColor = color;
        for (StickerView sticker : selectedStickers()) {
            sticker.setTextShadowColor(color);
            sticker.setTextShadowProg(textShadowProg);
        }
    }

    /** Fits photoLayout to ratio ("w:h") inside the free area, shows bitmap as the canvas and caps the layers at the new size. */
    public void applyAspectRatio(String ratio, Bitmap bitmap, String state) {
        // ratio must be "w:h" with numbers on both sides; a missing part throws, and a zero height
        // gives an infinite ratio.
        String[] parts = ratio.split(":");
        float widthPerHeight = Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]);
        int width = freeLayout.getWidth();
        int height = freeLayout.getHeight();
        // Fits inside the free area. For a 1000x1000 area and 500:650 (about 0.769), 1000 is
        // greater than 769.2, so the width becomes 769 and the height stays 1000.
        if (width > height * widthPerHeight) {
            width = (int) (height * widthPerHeight);
        } else {
            height = (int) (width / widthPerHeight);
        }
        // The size goes through the layout params and requestLayout, so photoLayout takes it on
        // the next layout pass.
        photoLayout.getLayoutParams().width = width;
        photoLayout.getLayoutParams().height = height;
        photoLayout.requestLayout();
        canvasImage.setImageBitmap(bitmap);
        // Every existing layer's caps follow the new size.
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof StickerView) {
                ((StickerView) child).maxWidth = width;
                ((StickerView) child).maxHeight = height;
            } else if (child instanceof StickerFrame) {
                ((StickerFrame) child).maxWidth = width;
                ((StickerFrame) child).maxHeight = height;
            }
        }
    }

    /** Moves the selected layer one dp: "incrX", "decX", "incrY" or "decY". */
    public void nudgeSelectedView(String direction) {
        if (touchedView == null) {
            return;
        }
        // startsWith "incr" picks the sign and endsWith "X" picks the axis, so "decY" moves -1 dp
        // on Y. Other strings still move the view: one without "incr" moves in the negative
        // direction, and one not ending in X moves on Y.
        float step = DisplayUtils.dpToPx(this, 1) * (direction.startsWith("incr") ? 1 : -1);
        if (direction.endsWith("X")) {
            touchedView.setX(touchedView.getX() + step);
        } else {
            touchedView.setY(touchedView.getY() + step);
        }
    }

    /** Shows the text-style panel with the newest sticker selected. */
    public void showTextEdit() {
        textPanel.setVisibility(View.VISIBLE);
        // The last child is the top layer; with no children, getChildAt returns null and
        // select(null) clears every border.
        select(canvasLayout.getChildAt(canvasLayout.getChildCount() - 1));
    }

    @Override
    public void onFontSelected(String folder, String fontPath) {
        // fontName changes even when no sticker is selected.
        fontName = fontPath;
        for (StickerView sticker : selectedStickers()) {
            sticker.setTextFont(fontPath);
        }
    }

    @Override
    public void onTouchDown(View view) {
        // Touching, rotating or scaling a layer selects it first; move, up and click events leave
        // the selection alone.
        select(view);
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
        select(view);
    }

    @Override
    public void onRotateMove(View view) {
    }

    @Override
    public void onRotateUp(View view) {
    }

    @Override
    public void onScaleDown(View view) {
        select(view);
    }

    @Override
    public void onScaleMove(View view) {
    }

    @Override
    public void onScaleUp(View view) {
    }
}
