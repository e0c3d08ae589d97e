/*
 * Reads styled attribute values from TypedArray, or AppCompat's TintTypedArray. When an attribute
 * holds a resource id, colors and drawables are loaded through AppCompatResources first, and the
 * array's own lookup is used only if that gives nothing. Dimension reads also resolve a value that
 * is itself a theme attribute reference. The font scale helpers compare the configuration's font
 * scale against fixed thresholds.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.resources.TextAppearance;

public class TypedArrayUtils {
    /**
     * Prefers loading by resource id through AppCompatResources. It falls back to the TypedArray's
     * own lookup when there is no id or that call returns null.
     */
    public static ColorStateList getColorStateList(@NonNull Context context, @NonNull TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            // An id of 0 means the value is not a resource reference, for example a literal color,
            // so the code falls through to the array's own lookup.
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        ColorStateList fallback = attributes.getColorStateList(index);

        return fallback;
    }

    /**
     * Same lookup order as getColorStateList, for AppCompat's TintTypedArray.
     */
    public static ColorStateList getCompatColorStateList(@NonNull Context context, @NonNull TintTypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        ColorStateList fallback = attributes.getColorStateList(index);

        return fallback;
    }

    /**
     * Example: a value written as a theme attribute reference is looked up in the current theme
     * and converted to pixels; a plain dimension is converted by the array itself; if neither
     * yields a dimension, defaultValue comes back.
     */
    public static int getDimensionPixelSize(@NonNull Context context, @NonNull TypedArray attributes, int index, int defaultValue) {
        TypedValue value = new TypedValue();
        boolean found = attributes.getValue(index, value);
        if (found) {
            // The value is a theme attribute reference; resolve it against the current theme.
            if (value.type == TypedValue.TYPE_ATTRIBUTE) {
                Resources.Theme theme = context.getTheme();
                // For an attribute reference, data holds the referenced attribute's id.
                int[] attrs = new int[]{value.data};
                TypedArray themeAttributes = theme.obtainStyledAttributes(attrs);
                defaultValue = themeAttributes.getDimensionPixelSize(0, defaultValue);
                // The temporary array obtained from the theme is recycled once its single value
                // has been read.
                themeAttributes.recycle();
            } else {
                defaultValue = attributes.getDimensionPixelSize(index, defaultValue);
            }
        } else {
            // With no value at this index, getDimensionPixelSize returns defaultValue.
            defaultValue = attributes.getDimensionPixelSize(index, defaultValue);
        }
        return defaultValue;
    }

    public static Drawable getDrawable(@NonNull Context context, @NonNull TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        // Fallback lookup, which can return null when the index has no value.
        return attributes.getDrawable(index);
    }

    public static float getFontScale(@NonNull Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    /**
     * Returns the index itself when the array has a value there. Example: index 3 with no value
     * and defalt 5 returns 5.
     */
    static int getValueIndexOrDefault(@NonNull TypedArray attributes, int value, int defalt) {
        if (attributes.hasValue(value)) {
            return value;
        } else {
            return defalt;
        }
    }

    public static TextAppearance getTextAppearance(@NonNull Context context, @NonNull TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                return new TextAppearance(context, resourceId);
            }
        }
        // Null when the attribute is absent or holds no resource id.
        return null;
    }

    public static boolean isLargeFontScale(@NonNull Context context) {
        // Example: a scale of 1.3 counts as large, and 1.15 does not.
        return getFontScale(context) >= 1.3F;
    }

    public static boolean isHugeFontScale(@NonNull Context context) {
        // A scale of 2.0 or more is huge, and it is also large by the check above.
        return getFontScale(context) >= 2.0F;
    }


}
