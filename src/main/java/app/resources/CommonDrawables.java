package app.resources;

import com.ralretia.app.R;

/**
 * Drawable identifiers shared by the form fields. Not final, like those of the other id holders.
 */
public final class CommonDrawables {
    public static int ic_error = R.drawable.error_icon;
    public static int ic_warning = R.drawable.ui_kit_warning;
}
