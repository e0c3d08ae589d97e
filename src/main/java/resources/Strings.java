package resources;

import com.ralretia.app.R;

/**
 * Resource identifiers, taken from R. The fields are not final, like those of the other holders.
 */
public final class Strings {
    public static int missingAddressIcon = R.drawable.ui_kit_warning;
    public static int radioButtonAlternateTitle = R.string.radio_button_alternate_title;
}
