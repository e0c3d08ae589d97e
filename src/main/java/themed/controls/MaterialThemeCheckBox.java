/*
 * A check box that can take its button tint from the theme. The constructor wraps the context with
 * a theme overlay, reads an optional button tint and a theme-colours flag from styled attributes,
 * and recycles them. When the flag is set, setUseMaterialThemeColors installs a four-state tint
 * built once from three theme colours. onAttachedToWindow reapplies that tint when no tint list is
 * present, and clearing the flag removes any button tint.
 */
package themed.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import app.resources3.ResourceIds;
import app.resources3.StyleResources;
import app.resources3.ThemeAttrs;
import app.typography.TypedArrayUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialThemeCheckBox extends AppCompatCheckBox {

    private static final int defStyleRes = StyleResources.checkBoxDefaultStyle;
    /**
     * State sets for the tint list, in this order: enabled checked, enabled unchecked, disabled
     * checked, disabled unchecked. A negative id means the state must be absent. ColorStateList
     * picks the first matching set, so the colour array must follow the same order.
     */
    private static final int[][] checkedStates = new int[][] {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * Built on first use by getMaterialThemeColorsTintList and reused after that.
     */
    private ColorStateList themeTintList;

    /**
     * Read from the attributes in the constructor, defaulting to false.
     */
    private boolean useMaterialThemeColors;

    public MaterialThemeCheckBox(@NonNull Context context) {
        this(context, null);
    }

    public MaterialThemeCheckBox(@NonNull Context context, AttributeSet attrs) {
        // The two-argument form uses ThemeAttrs.checkBoxStyle as the default style attribute.
        this(context, attrs, ThemeAttrs.checkBoxStyle);
    }

    public MaterialThemeCheckBox(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped with the theme overlay before the superclass sees it.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        // Reassigns to the wrapped context, so the attributes below resolve against the overlay
        // rather than the caller's context.
        context = getContext();

        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        ResourceIds.materialThemeCheckBox,
                        defStyleAttr,
                        defStyleRes);
        // A tint from the attributes is applied only when one is given; otherwise the superclass's
        // tint is left as it is.
        if (attributes.hasValue(ResourceIds.materialThemeCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this,
                    TypedArrayUtils.getColorStateList(context, attributes, ResourceIds.materialThemeCheckBox_buttonTint));
        }

        useMaterialThemeColors = attributes.getBoolean(ResourceIds.materialThemeCheckBox_useMaterialThemeColors,
                false);
        // Recycled right after the last read, so the array must not be touched afterwards.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            // One colour per entry in checkedStates, filled in the same order.
            int[] colorControlNormal = new int[checkedStates.length];

            // Colours are resolved from this view's theme, which is the overlay-wrapped context.
            int controlNormalColor = MaterialColors.getColor(this, ThemeAttrs.colorChecked);
            int controlActivatedColor = MaterialColors.getColor(this, ThemeAttrs.colorTintBase);
            int disabledColor = MaterialColors.getColor(this, ThemeAttrs.colorUnchecked);

            // MaterialColors.layer draws the second colour over the first at the given alpha.
            // Enabled checked uses the colorChecked value fully opaque, enabled unchecked draws
            // the colorUnchecked value at 0.54, and both disabled states draw it at 0.38, each
            // over the colorTintBase value.
            colorControlNormal[0] = MaterialColors.layer(controlActivatedColor, controlNormalColor, 1f);
            colorControlNormal[1] = MaterialColors.layer(controlActivatedColor, disabledColor, 0.54f);
            colorControlNormal[2] = MaterialColors.layer(controlActivatedColor, disabledColor, 0.38f);
            colorControlNormal[3] = MaterialColors.layer(controlActivatedColor, disabledColor, 0.38f);

            themeTintList = new ColorStateList(checkedStates, colorControlNormal);
        }
        return themeTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the theme tint on attach only while the flag is set and the view has no button
        // tint list.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // True installs the cached theme tint. False sets the tint to null, which also drops any
        // tint that was read from the attributes.
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
