/*
 * Radio button that can tint its button with colors from the current Material theme. The
 * constructor wraps the context with the theme overlay, applies an explicit buttonTint attribute
 * if present, and reads the useMaterialThemeColors flag. When the view is attached with that flag
 * set and no tint list, setUseMaterialThemeColors applies a four-state tint list built from the
 * theme colors. The list is built once and cached in themeTintList.
 */
package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.bralevex.world.calligraphy.R;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import androidx.core.widget.CompoundButtonCompat;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.color.MaterialColors;

public class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Same order as the colors built in getMaterialThemeColorsTintList: enabled checked, enabled
     * unchecked, disabled checked, disabled unchecked. A negated attribute means the state must be
     * absent.
     */
    public static final int[][] STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
        Context context2 = getContext();
        // Attributes are read from the wrapped context returned by getContext, so the overlay's
        // theme values apply.
        TypedArray d = ThemeEnforcement.obtainStyledAttributes(context2, attributeSet, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (d.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, d, R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = d.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        d.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Computed on first use and reused afterwards.
        if (this.themeTintList == null) {
            int b = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int b2 = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int b3 = MaterialColors.getColor(this, R.attr.colorSurface);
            int[][] iArr = STATES;
            int[] iArr2 = new int[iArr.length];
            // Each color is a theme color layered over colorSurface at the given alpha. Enabled
            // checked uses the activated color at full strength, enabled unchecked uses on-surface
            // at 0.54, and both disabled states use on-surface at 0.38.
            iArr2[0] = MaterialColors.layer(b3, b, 1.0f);
            iArr2[1] = MaterialColors.layer(b3, b2, 0.54f);
            iArr2[2] = MaterialColors.layer(b3, b2, 0.38f);
            iArr2[3] = MaterialColors.layer(b3, b2, 0.38f);
            this.themeTintList = new ColorStateList(iArr, iArr2);
        }
        return this.themeTintList;
    }

    @Override // androidx.appcompat.widget.AppCompatRadioButton, android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint already set, for example from the buttonTint attribute, takes precedence: theme
        // colors are applied only when none is set yet.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        // Passing false sets the tint list to null; any earlier tint is not restored.
        CompoundButtonCompat.setButtonTintList(this, z ? getMaterialThemeColorsTintList() : null);
    }
}
