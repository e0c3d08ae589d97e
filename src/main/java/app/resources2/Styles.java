package app.resources2;

import com.ralretia.app.R;

/**
 * Resource identifiers, taken from R. The fields are not final, like those of the other holders.
 */
public final class Styles {
    public static int inlineButton = R.style.inline_button;
}
