/*
 * Resolves attributes against a Context's theme into TypedValue objects, following references to
 * the final value. The typed getters fall back to a default when the attribute is missing or has
 * another type. The required variants throw IllegalArgumentException instead, naming the component
 * and the attribute's resource name.
 */
package app.typography;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

public class ThemeAttributes {
    public static TypedValue resolveThemeAttribute(@NonNull Context context, int attributeResId) {
        TypedValue value = new TypedValue();
        // Passing true makes resolveAttribute follow references to the final value. Returning null
        // on failure lets callers tell a missing attribute from one that is present.
        boolean resolved = context.getTheme().resolveAttribute(attributeResId, value, true);
        if (resolved) {
            return value;
        } else {
            value = null;
            return value;
        }
    }

    public static boolean getThemeBoolean(@NonNull Context context, int attributeResId, boolean defaultValue) {
        TypedValue value = resolveThemeAttribute(context, attributeResId);
        if (value != null) {
            // Only a value of boolean type replaces the default; any nonzero data counts as true.
            if (value.type == TypedValue.TYPE_INT_BOOLEAN) {
                defaultValue = value.data != 0;
            }
        }
        return defaultValue;
    }

    public static int getThemeInt(@NonNull Context context, int attributeResId, int defaultValue) {
        TypedValue value = resolveThemeAttribute(context, attributeResId);
        if (value != null) {
            // Only TYPE_INT_DEC is accepted, so an integer of any other type, such as hex, returns
            // the default.
            if (value.type == TypedValue.TYPE_INT_DEC) {
                return value.data;
            }
        }

        return defaultValue;
    }

    public static int getRequiredThemeInt(@NonNull Context context, int attributeResId, @NonNull String componentName) {
        // Reads the raw data field without checking the value's type.
        return resolveRequiredThemeAttribute(context, attributeResId, componentName).data;
    }

    @NonNull
    public static TypedValue resolveRequiredThemeAttribute(@NonNull Context context, int attributeResId, @NonNull String componentName) {
        TypedValue value = resolveThemeAttribute(context, attributeResId);
        if (value == null) {
            // The resource name appears in the message so the missing attribute can be identified.
            String resourceName = context.getResources().getResourceName(attributeResId);
            Object[] formatArgs = new Object[]{componentName, resourceName};
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", formatArgs));
        } else {
            return value;
        }
    }

    @NonNull
    public static TypedValue resolveViewThemeAttribute(@NonNull View view, int attributeResId) {
        Context context = view.getContext();
        // For anonymous or local classes getCanonicalName returns null, and the message then shows
        // "null" as the component.
        String canonicalName =  view.getClass().getCanonicalName();
        return resolveRequiredThemeAttribute(context, attributeResId, canonicalName);
    }
}
