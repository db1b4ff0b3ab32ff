/*
 * Runs the pen drawing screen. onCreate binds the toolbar rows, icons and labels, builds a
 * DrawingController for the DrawingArea, sets the starting brush, pen, eraser and shadow values,
 * and fills a horizontal texture list from the asset folder. Each tool row hands its clicks to one
 * of two listener classes, told apart only by an integer; both receive this activity and so can
 * reach its public fields. Two undimmed dialogs hold vertical seek bars, and each change writes
 * the new size or radius to a field here and to the DrawingArea. highlightTab repaints the toolbar
 * so only the chosen tab looks selected, and the back key opens a discard prompt.
 */
package com.bralevex.world.calligraphy.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calligraphy.handlers.DialogDismissClickListener;
import app.calligraphy.handlers.ShadowDialogCancelListener;
import app.calligraphy.handlers.PenDrawClickListener;
import app.calligraphy.handlers.PenDrawTextColorUtil;
import app.calligraphy.handlers.PenDrawToolListener;
import app.calligraphy.handlers.EraserDialogCancelListener;
import app.calligraphy.handlers.PenDrawDiscardListener;
import app.sticker2.TextureAdapter;

import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.View.DrawingArea;
import com.bralevex.world.calligraphy.View.VerticalSeekBar;

import androidx.appcompat.app.AppCompatActivity;

import controller.DrawingController;

import app.draw.TextureSelectHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Widgets and settings are public fields because the handler classes built in onCreate are given
 * this activity rather than single values.
 */
public class PenDrawActivity extends AppCompatActivity {

    /**
     * The adapter is built over the static textureNames list and gets a TextureSelectHandler as
     * its listener.
     */
    public RecyclerView textureRecycler;
    public TextureAdapter textureAdapter;

    /**
     * Icons and labels come in matching pairs, one pair per toolbar tab. highlightTab swaps each
     * icon between its plain and _sel drawable and each label between lightwhite and white.
     */
    public ImageView tpenIcon, spenIcon, npenIcon, colorIcon, textureIcon, eraserIcon, clearIcon, shadowIcon, doneIcon;
    public TextView tpenLabel, spenLabel, npenLabel, colorLabel, textureLabel, eraserLabel, clearLabel, shadowLabel, doneLabel;
    public LinearLayout mainLayout, clearLayout, penLayout, tpenLayout, npenLayout, colorLayout, eraserLayout, doneLayout;
    public LinearLayout shadowLayout, rightLayout, textureLayout, recyclerLayout, noneLayout;

    /**
     * Opaque black in ARGB form, used as the starting pen colour and current colour.
     */
    private static final int BLACK = 0xFF000000;
    /**
     * Sizes are ints because they come straight from seek bar progress; the bars set up below
     * report 0 to 10 for both penSize and eraserSize.
     */
    public int currentColor = BLACK, penColor = BLACK, penSize = 2, eraserSize = 2;
    /**
     * useColor decides in onCreate whether currentColor takes penColor or black; colorSelected is
     * passed to the DrawingArea.
     */
    public Boolean useColor = false, colorSelected = true;
    public String currentPath;
    public int panelState = 1, textureListState = 1;
    /**
     * Holds generated names 1.jpg, 2.jpg and so on, one per entry in the Texture asset folder.
     */
    public static List<String> textureNames = new ArrayList<>();
    public Boolean textureSelected = false;
    /**
     * Kept as a float for DrawingArea.setShadowRadius, though the shadow seek bar only ever
     * supplies whole numbers from 0 to 20.
     */
    public float shadowRadius = 1f;
    /**
     * Listing of the Texture asset folder. Its entries are nulled once counted, so only its length
     * carries information afterwards.
     */
    public String[] texturefiles;
    /**
     * Pen mode flags mirrored into the DrawingArea through setistrail, setisnew, setissimple and
     * setiseraser; onCreate starts with only trailEnabled set.
     */
    public boolean trailEnabled = false, newPenMode = false, simpleMode = false, eraserMode = false;
    public ImageView showHideIcon;
    /**
     * Both dialogs are built once in onCreate and reused; each one's cancel listener receives this
     * activity.
     */
    public Dialog eraserDialog;
    public Dialog shadowDialog;
    /**
     * sizeSeekBar sits in the shadow dialog next to shadowSeekBar, while eraserSeekBar sits alone
     * in the eraser dialog.
     */
    public VerticalSeekBar sizeSeekBar, eraserSeekBar;
    public VerticalSeekBar shadowSeekBar;
    public DrawingArea drawingArea;

    /**
     * super is never called, so pressing back does not by itself leave the screen; a prompt with
     * discard and cancel cards is shown instead.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        // A transparent window background means only what the dialog_common layout draws is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Pressing back again while the prompt shows dismisses it without choosing either card.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_common);

        // Both cards are looked up in the dialog's own view tree, so these ids must exist in
        // dialog_common, not in the activity layout.
        CardView discardCard = dialog.findViewById(R.id.cv_discard);
        CardView cancelCard = dialog.findViewById(R.id.cv_cancel);

        // Discarding is left to PenDrawDiscardListener, which receives both the activity and this
        // dialog.
        discardCard.setOnClickListener(new PenDrawDiscardListener(PenDrawActivity.this, dialog));

        // The cancel card only closes the prompt through DialogDismissClickListener; the 2 is
        // passed to that class as given.
        cancelCard.setOnClickListener(new DialogDismissClickListener(dialog, 2));
        dialog.show();
    }


    /**
     * Order matters: the content view comes before every findViewById, views are bound before
     * highlightTab paints them, and each dialog's seek bars can be found only after that dialog's
     * setContentView.
     */
    @SuppressLint({"ResourceType", "RtlHardcoded"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pen_draw);

        getSupportActionBar().hide();

        // Each lookup depends on the id being present in activity_pen_draw; findViewById returns
        // null for a missing id, and the first use of that field below then throws.
        textureRecycler = findViewById(R.id.t_recycler_view);
        mainLayout = findViewById(R.id.ll_lay);
        clearLayout = findViewById(R.id.ll_clear);
        penLayout = findViewById(R.id.ll_pen);
        tpenLayout = findViewById(R.id.ll_tpen);
        npenLayout = findViewById(R.id.ll_npen);
        colorLayout = findViewById(R.id.ll_color);
        eraserLayout = findViewById(R.id.ll_eraser);
        doneLayout = findViewById(R.id.ll_done);
        shadowLayout = findViewById(R.id.ll_shadow);
        rightLayout = findViewById(R.id.ll_right);
        textureLayout = findViewById(R.id.ll_texture);
        recyclerLayout = findViewById(R.id.ll_recyclar);
        noneLayout = findViewById(R.id.ll_none);

        showHideIcon = findViewById(R.id.showhide);

        tpenIcon = findViewById(R.id.tpenimg);
        spenIcon = findViewById(R.id.spenimg);
        npenIcon = findViewById(R.id.npenimg);
        colorIcon = findViewById(R.id.colorimg);
        textureIcon = findViewById(R.id.textureimg);
        eraserIcon = findViewById(R.id.eraserimg);
        clearIcon = findViewById(R.id.clearimg);
        shadowIcon = findViewById(R.id.shadowimg);
        doneIcon = findViewById(R.id.doneimg);

        tpenLabel = findViewById(R.id.tv_tpenimg);
        spenLabel = findViewById(R.id.tv_spenimg);
        npenLabel = findViewById(R.id.tv_npenimg);
        colorLabel = findViewById(R.id.tv_colorimg);
        textureLabel = findViewById(R.id.tv_textureimg);
        eraserLabel = findViewById(R.id.tv_eraserimg);
        clearLabel = findViewById(R.id.tv_clearimg);
        shadowLabel = findViewById(R.id.tv_shadowimg);
        doneLabel = findViewById(R.id.tv_doneimg);

        drawingArea = findViewById(R.id.drawing_area);
        // Clearing the will-not-draw flag makes the framework call the DrawingArea's onDraw; views
        // with the flag set skip their own drawing.
        drawingArea.setWillNotDraw(false);
        // The controller is attached before resetSelection runs. Its drawingArea field is then set
        // again to the same view, so both directions of the link point at one object.
        drawingArea.drawingController = new DrawingController(drawingArea);
        drawingArea.resetSelection();
        drawingArea.drawingController.drawingArea = drawingArea;

        // The starting state is written to the fields here and pushed into the DrawingArea a few
        // steps below, so view and activity begin with the same values.
        panelState = 1;
        textureListState = 1;
        textureSelected = false;
        colorSelected = true;
        penColor = BLACK;
        useColor = false;
        // trailEnabled is true here although its field starts false. The screen opens with the first
        // pen tab highlighted and trail drawing on.
        trailEnabled = true;
        newPenMode = false;
        simpleMode = false;
        eraserMode = false;
        penSize = 2;
        shadowRadius = 1f;
        eraserSize = 2;

        // Paints the first pen tab as selected; this needs the icon and label fields bound above.
        highlightTab(R.id.ll_tpen);

        // The brush starts as opaque black, the value just written to penColor.
        drawingArea.setBrushColor(penColor);
        drawingArea.setiscolorSelected(colorSelected);

        eraserDialog = new Dialog(this);

        Window eraserDlgWindow = eraserDialog.getWindow();
        eraserDlgWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires window features to be requested before the content view is set;
        // reversing these two calls throws at runtime.
        eraserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eraserDialog.setContentView(R.layout.dialog_eraser_size);
        // The attributes are read, changed and written back. Right gravity pins the dialog to the
        // right edge, and clearing FLAG_DIM_BEHIND keeps the canvas at full brightness while the
        // dialog shows. The same params object is reused for the shadow dialog.
        WindowManager.LayoutParams params = eraserDlgWindow.getAttributes();
        params.gravity = Gravity.RIGHT;
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        eraserDlgWindow.setAttributes(params);
        // A touch outside cancels the dialog, which runs the EraserDialogCancelListener attached
        // near the end of onCreate.
        eraserDialog.setCanceledOnTouchOutside(true);

        // seekEraser belongs to the dialog's layout, so it has to be found through eraserDialog
        // and not through the activity.
        eraserSeekBar = eraserDialog.findViewById(R.id.seekEraser);

        // Every setting chosen above is pushed into the view here, after the controller exists.
        drawingArea.setisTextureSelected(textureSelected);
        drawingArea.setShadowRadius(shadowRadius);
        drawingArea.setPenSize(penSize);
        drawingArea.setEraserSize(eraserSize);
        drawingArea.setistrail(trailEnabled);
        drawingArea.setisnew(newPenMode);
        drawingArea.setissimple(simpleMode);
        drawingArea.setiseraser(eraserMode);

        try {
            // textureNames is static and shared by every instance of this screen. Clearing it first
            // stops a recreated activity from appending a second copy of the names.
            textureNames.clear();
            // Lists the entry names of the Texture asset folder; this call can throw IOException.
            texturefiles = getApplicationContext().getAssets().list("Texture");

            for (int i = 0; i < texturefiles.length; i++) {
                // Names are built from position, not from the listing: with three assets the list
                // becomes 1.jpg, 2.jpg, 3.jpg, whatever the files are actually called.
                textureNames.add((i + 1) + ".jpg");
            }

            // Only the count was needed, so every entry of the listing is set to null; the array
            // keeps its length.
            Arrays.fill(texturefiles, null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A horizontal, non-reversed layout, so textures scroll sideways in list order.
        LinearLayoutManager textureLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        textureRecycler.setLayoutManager(textureLayoutManager);
        textureRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter is handed the shared static list just filled, and its listener field is set
        // right after the adapter is attached.
        textureAdapter = new TextureAdapter(PenDrawActivity.this, textureNames);
        textureRecycler.setAdapter(textureAdapter);
        textureAdapter.listener = new TextureSelectHandler(PenDrawActivity.this);

        // Tool rows share two listener classes. Each instance gets this activity and an integer,
        // and only that integer tells instances of one class apart; the same number in the other
        // class, such as 1 here and 1 on the next row, is a different listener.
        textureLayout.setOnClickListener(new PenDrawToolListener(PenDrawActivity.this, 1));

        tpenLayout.setOnClickListener(new PenDrawClickListener(PenDrawActivity.this, 1));

        npenLayout.setOnClickListener(new PenDrawToolListener(PenDrawActivity.this, 2));

        penLayout.setOnClickListener(new PenDrawClickListener(PenDrawActivity.this, 2));

        noneLayout.setOnClickListener(new PenDrawToolListener(PenDrawActivity.this, 3));

        // useColor was set to false above, so when reached from onCreate this branch always yields
        // BLACK.
        if (useColor) {
            currentColor = penColor;
        } else {
            currentColor = BLACK;
        }

        colorLayout.setOnClickListener(new PenDrawClickListener(PenDrawActivity.this, 3));

        clearLayout.setOnClickListener(new PenDrawToolListener(PenDrawActivity.this, 4));

        eraserLayout.setOnClickListener(new PenDrawClickListener(PenDrawActivity.this, 4));

        // Built the same way as the eraser dialog, with the title feature removed before its
        // content is set.
        shadowDialog = new Dialog(this);
        Window shadowDlgWindow = shadowDialog.getWindow();
        shadowDlgWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shadowDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shadowDialog.setContentView(R.layout.dialog_sizes_hadow);
        // Reuses the eraser dialog's attribute object, so this dialog also sits at the right edge
        // without dimming the canvas.
        shadowDlgWindow.setAttributes(params);
        shadowDialog.setCanceledOnTouchOutside(true);

        // Both bars come from the dialog_sizes_hadow layout and are found through shadowDialog.
        shadowSeekBar = shadowDialog.findViewById(R.id.seekShadow);
        sizeSeekBar = shadowDialog.findViewById(R.id.seekSize);

        // Progress is set while the bar still has its default maximum: shadowRadius 1f is cast to
        // 1, then setMax(20) limits later values to 0 to 20. The listener is attached afterwards,
        // so these starting values do not reach it.
        shadowSeekBar.setProgress((int) shadowRadius);
        shadowSeekBar.setMax(20);

        // penSize 2 lies inside the 0 to 10 range set next, so setMax leaves the progress at 2.
        sizeSeekBar.setProgress(penSize);
        sizeSeekBar.setMax(10);

        // Each bar's progress drawable is filtered by multiplying it with opaque white.
        shadowSeekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY));
        sizeSeekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY));

        // fromUser is ignored, so any progress change after this point, including one made in
        // code, updates shadowRadius and the DrawingArea.
        shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int val, boolean fromUser) {
                // The int progress widens to float; dragging to 7 stores 7.0 and sends 7.0 to the
                // DrawingArea.
                shadowRadius = val;
                drawingArea.setShadowRadius(shadowRadius);
                // Writes the reported value back to the bar after a round trip through the float
                // field, so the bar shows the same whole number it reported.
                shadowSeekBar.setProgress((int) shadowRadius);
            }

            // Only progress changes matter here; the start and end of a touch do nothing.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The pen size bar follows the same pattern: store the value in the field, forward it to
        // the DrawingArea, and write it back to the bar, whether the change came from the user or
        // not.
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int val, boolean fromUser) {
                // Values run 0 to 10 because of setMax(10) above, so a pen size of 0 can reach the
                // DrawingArea.
                penSize = val;

                drawingArea.setPenSize(penSize);
                sizeSeekBar.setProgress(penSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Same order as the other bars: progress 2 first, then the maximum of 10, then the
        // listener.
        eraserSeekBar.setProgress(eraserSize);
        eraserSeekBar.setMax(10);

        eraserSeekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY));

        // Each change is stored in eraserSize and forwarded with setEraserSize before being
        // written back to the bar.
        eraserSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int val, boolean fromUser) {
                eraserSize = val;
                drawingArea.setEraserSize(eraserSize);
                eraserSeekBar.setProgress(eraserSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The PenDrawToolListener numbers used on this screen run from 0 to 5.
        shadowLayout.setOnClickListener(new PenDrawToolListener(PenDrawActivity.this, 5));

        // Each dialog allows cancel by back or by an outside touch, and either way its cancel
        // listener runs with this activity, not the dialog.
        shadowDialog.setOnCancelListener(new ShadowDialogCancelListener(PenDrawActivity.this));

        eraserDialog.setOnCancelListener(new EraserDialogCancelListener(PenDrawActivity.this));

        // The show-hide icon starts with ic_hide, matching panelState 1 set earlier, and is wired
        // to PenDrawToolListener 0 next.
        showHideIcon.setImageResource(R.drawable.ic_hide);

        showHideIcon.setOnClickListener(new PenDrawToolListener(PenDrawActivity.this, 0));

        // PenDrawClickListener uses the numbers 0 to 4; 0 belongs to the done row.
        doneLayout.setOnClickListener(new PenDrawClickListener(PenDrawActivity.this, 0));
    }

    /**
     * Forwards the layout id unchanged to highlightTab, so callers outside this class can change
     * the highlighted tab.
     */
    public void selectTool(int id) {
        highlightTab(id);
    }

    /**
     * Maps a tab row id to a state name and then repaints every icon and label: the chosen tab
     * gets its _sel drawable and a white label, every other tab its plain drawable and a
     * lightwhite label. An id matching no row, such as ll_none, leaves state NONE; no case matches
     * it, so the toolbar keeps its current look.
     */
    @SuppressLint("NonConstantResourceId")
    public void highlightTab(int id) {
        String state = "NONE";
        // Resource ids are compared with an if chain; the switch below then works on fixed string
        // constants.
        if (id == R.id.ll_tpen)
            state = "TPEN";
        else if (id == R.id.ll_pen)
            state = "SPEN";
        else if (id == R.id.ll_npen)
            state = "NPEN";
        else if (id == R.id.ll_color)
            state = "COLOR";
        else if (id == R.id.ll_eraser)
            state = "ERASER";
        else if (id == R.id.ll_clear)
            state = "CLEAR";
        else if (id == R.id.ll_texture)
            state = "TEXTURE";
        else if (id == R.id.ll_shadow)
            state = "SHADOW";
        else if (id == R.id.ll_done)
            state = "DONE";

        // Java compares string cases with equals, so each case label must match a name set above
        // exactly. Adding a tab needs a new icon and label pair, a branch above, a new case, and
        // one more line in every existing case.
        switch (state) {
            // Each case sets all nine icons and all nine labels, so the previous selection is
            // undone without being tracked.
            case "TPEN":
                tpenIcon.setImageResource(R.drawable.ic_pen1_sel);
                spenIcon.setImageResource(R.drawable.ic_pen2);
                npenIcon.setImageResource(R.drawable.ic_pen3);
                colorIcon.setImageResource(R.drawable.ic_colors);
                textureIcon.setImageResource(R.drawable.ic_shadow);
                eraserIcon.setImageResource(R.drawable.ic_eraser);
                clearIcon.setImageResource(R.drawable.ic_clear1);
                shadowIcon.setImageResource(R.drawable.ic_shadow1);
                doneIcon.setImageResource(R.drawable.ic_ok1);

                // Labels get their colour in two ways: PenDrawTextColorUtil.setTextColorRes with a
                // colour resource id, or setTextColor with getResources().getColor; in each case
                // only the chosen tab's label receives white.
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.white, tpenLabel);
                spenLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                npenLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                colorLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                textureLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                eraserLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                clearLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                shadowLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                doneLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                break;
            // The SPEN state comes from the ll_pen row, whose icon and label are the spen pair.
            case "SPEN":
                tpenIcon.setImageResource(R.drawable.ic_pen1);
                spenIcon.setImageResource(R.drawable.ic_pen2_sel);
                npenIcon.setImageResource(R.drawable.ic_pen3);
                colorIcon.setImageResource(R.drawable.ic_colors);
                textureIcon.setImageResource(R.drawable.ic_shadow);
                eraserIcon.setImageResource(R.drawable.ic_eraser);
                clearIcon.setImageResource(R.drawable.ic_clear1);
                shadowIcon.setImageResource(R.drawable.ic_shadow1);
                doneIcon.setImageResource(R.drawable.ic_ok1);

                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, tpenLabel);
                spenLabel.setTextColor(getResources().getColor(R.color.white));
                npenLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                colorLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                textureLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                eraserLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                clearLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                shadowLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                doneLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                break;
            // Reached from ll_npen; from here on, labels before the chosen one are set through
            // PenDrawTextColorUtil.
            case "NPEN":
                tpenIcon.setImageResource(R.drawable.ic_pen1);
                spenIcon.setImageResource(R.drawable.ic_pen2);
                npenIcon.setImageResource(R.drawable.ic_pen3_sel);
                colorIcon.setImageResource(R.drawable.ic_colors);
                textureIcon.setImageResource(R.drawable.ic_shadow);
                eraserIcon.setImageResource(R.drawable.ic_eraser);
                clearIcon.setImageResource(R.drawable.ic_clear1);
                shadowIcon.setImageResource(R.drawable.ic_shadow1);
                doneIcon.setImageResource(R.drawable.ic_ok1);

                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, tpenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, spenLabel);
                npenLabel.setTextColor(getResources().getColor(R.color.white));
                colorLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                textureLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                eraserLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                clearLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                shadowLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                doneLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                break;
            // Reached from ll_color; only the colour icon gets its _sel drawable.
            case "COLOR":
                tpenIcon.setImageResource(R.drawable.ic_pen1);
                spenIcon.setImageResource(R.drawable.ic_pen2);
                npenIcon.setImageResource(R.drawable.ic_pen3);
                colorIcon.setImageResource(R.drawable.ic_colors_sel);
                textureIcon.setImageResource(R.drawable.ic_shadow);
                eraserIcon.setImageResource(R.drawable.ic_eraser);
                clearIcon.setImageResource(R.drawable.ic_clear1);
                shadowIcon.setImageResource(R.drawable.ic_shadow1);
                doneIcon.setImageResource(R.drawable.ic_ok1);

                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, tpenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, spenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, npenLabel);
                colorLabel.setTextColor(getResources().getColor(R.color.white));
                textureLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                eraserLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                clearLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                shadowLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                doneLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                break;

            // The texture tab uses the ic_shadow pair, while the shadow tab below uses ic_shadow1;
            // swapping them would light up the wrong tab.
            case "TEXTURE":
                tpenIcon.setImageResource(R.drawable.ic_pen1);
                spenIcon.setImageResource(R.drawable.ic_pen2);
                npenIcon.setImageResource(R.drawable.ic_pen3);
                colorIcon.setImageResource(R.drawable.ic_colors);
                textureIcon.setImageResource(R.drawable.ic_shadow_sel);
                eraserIcon.setImageResource(R.drawable.ic_eraser);
                clearIcon.setImageResource(R.drawable.ic_clear1);
                shadowIcon.setImageResource(R.drawable.ic_shadow1);
                doneIcon.setImageResource(R.drawable.ic_ok1);

                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, tpenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, spenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, npenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, colorLabel);
                textureLabel.setTextColor(getResources().getColor(R.color.white));
                eraserLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                clearLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                shadowLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                doneLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                break;

            // Reached from ll_eraser; the eraser tab is highlighted and the eraser dialog is left
            // untouched.
            case "ERASER":
                tpenIcon.setImageResource(R.drawable.ic_pen1);
                spenIcon.setImageResource(R.drawable.ic_pen2);
                npenIcon.setImageResource(R.drawable.ic_pen3);
                colorIcon.setImageResource(R.drawable.ic_colors);
                textureIcon.setImageResource(R.drawable.ic_shadow);
                eraserIcon.setImageResource(R.drawable.ic_eraser_sel);
                clearIcon.setImageResource(R.drawable.ic_clear1);
                shadowIcon.setImageResource(R.drawable.ic_shadow1);
                doneIcon.setImageResource(R.drawable.ic_ok1);

                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, tpenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, spenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, npenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, colorLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, textureLabel);
                eraserLabel.setTextColor(getResources().getColor(R.color.white));
                clearLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                shadowLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                doneLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                break;

            // Reached from ll_clear; only the highlight changes here.
            case "CLEAR":
                tpenIcon.setImageResource(R.drawable.ic_pen1);
                spenIcon.setImageResource(R.drawable.ic_pen2);
                npenIcon.setImageResource(R.drawable.ic_pen3);
                colorIcon.setImageResource(R.drawable.ic_colors);
                textureIcon.setImageResource(R.drawable.ic_shadow);
                eraserIcon.setImageResource(R.drawable.ic_eraser);
                clearIcon.setImageResource(R.drawable.ic_clear1_sel);
                shadowIcon.setImageResource(R.drawable.ic_shadow1);
                doneIcon.setImageResource(R.drawable.ic_ok1);

                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, tpenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, spenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, npenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, colorLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, textureLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, eraserLabel);
                clearLabel.setTextColor(getResources().getColor(R.color.white));
                shadowLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                doneLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                break;

            // Reached from ll_shadow; the shadow tab uses ic_shadow1_sel, not the texture tab's
            // ic_shadow_sel.
            case "SHADOW":
                tpenIcon.setImageResource(R.drawable.ic_pen1);
                spenIcon.setImageResource(R.drawable.ic_pen2);
                npenIcon.setImageResource(R.drawable.ic_pen3);
                colorIcon.setImageResource(R.drawable.ic_colors);
                textureIcon.setImageResource(R.drawable.ic_shadow);
                eraserIcon.setImageResource(R.drawable.ic_eraser);
                clearIcon.setImageResource(R.drawable.ic_clear1);
                shadowIcon.setImageResource(R.drawable.ic_shadow1_sel);
                doneIcon.setImageResource(R.drawable.ic_ok1);

                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, tpenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, spenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, npenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, colorLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, textureLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, eraserLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, clearLabel);
                shadowLabel.setTextColor(getResources().getColor(R.color.white));
                doneLabel.setTextColor(getResources().getColor(R.color.lightwhite));
                break;

            // Last case, reached from ll_done: every label but the done label goes through
            // PenDrawTextColorUtil, and the done icon switches to ic_ok1_sel.
            case "DONE":
                tpenIcon.setImageResource(R.drawable.ic_pen1);
                spenIcon.setImageResource(R.drawable.ic_pen2);
                npenIcon.setImageResource(R.drawable.ic_pen3);
                colorIcon.setImageResource(R.drawable.ic_colors);
                textureIcon.setImageResource(R.drawable.ic_shadow);
                eraserIcon.setImageResource(R.drawable.ic_eraser);
                clearIcon.setImageResource(R.drawable.ic_clear1);
                shadowIcon.setImageResource(R.drawable.ic_shadow1);
                doneIcon.setImageResource(R.drawable.ic_ok1_sel);

                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, tpenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, spenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, npenLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, colorLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, textureLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, eraserLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, clearLabel);
                PenDrawTextColorUtil.setTextColorRes(PenDrawActivity.this, R.color.lightwhite, shadowLabel);
                doneLabel.setTextColor(getResources().getColor(R.color.white));
                break;
        }

    }
}
