package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.bralevex.world.calligraphy.R;

import attrs.AttributeReader;
import colors.ThemeColors;
import compat.ButtonTints;
import resources.ColorResources;
import styleable.Styleables;
import theme.ThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * The tint list below pairs its colors with these state sets by index, and the first matching
     * set wins. A negative id means that state must be absent.
     */
    public static final int[][] STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The context is wrapped before super reads styles, so the theme overlay applies, and
        // getContext() below returns the wrapped context.
        super(ThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
        Context context2 = getContext();
        TypedArray d = AttributeReader.obtainStyled(context2, attributeSet, Styleables.RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // A tint is applied only when the attribute is present. Otherwise the inherited tint
        // stays.
        if (d.hasValue(0)) {
            ButtonTints.setTintList(this, ColorResources.getColorStateList(context2, d, 0));
        }
        this.useMaterialThemeColors = d.getBoolean(1, false);
        d.recycle();
    }

    /**
     * Built once on first use and cached, so theme colors resolved later are not picked up.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.themeTintList == null) {
            int b = ThemeColors.resolve(this, R.attr.colorControlActivated);
            int b2 = ThemeColors.resolve(this, R.attr.colorOnSurface);
            int b3 = ThemeColors.resolve(this, R.attr.colorSurface);
            int[][] iArr = STATES;
            int[] iArr2 = new int[iArr.length];
            // Each color layers the control color over the surface: checked and enabled at full
            // opacity, unchecked at 54%, disabled states at 38%.
            iArr2[0] = ThemeColors.layer(b3, b, 1.0f);
            iArr2[1] = ThemeColors.layer(b3, b2, 0.54f);
            iArr2[2] = ThemeColors.layer(b3, b2, 0.38f);
            iArr2[3] = ThemeColors.layer(b3, b2, 0.38f);
            this.themeTintList = new ColorStateList(iArr, iArr2);
        }
        return this.themeTintList;
    }

    @Override // androidx.appcompat.widget.AppCompatRadioButton, android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Deferred until attach so that a tint already set from XML takes precedence over theme
        // colors.
        if (this.useMaterialThemeColors && ButtonTints.getTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        // Passing false clears the tint instead of restoring one read from XML.
        ButtonTints.setTintList(this, z ? getMaterialThemeColorsTintList() : null);
    }
}
