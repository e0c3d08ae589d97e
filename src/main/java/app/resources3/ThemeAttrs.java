package app.resources3;

import com.ralretia.app.R;

/**
 * Theme attributes that the form views resolve, taken from R (the library attributes that play
 * these parts). The fields are not final, like those of the other holders.
 */
public final class ThemeAttrs {
    public static int formInputLayoutStyle = R.attr.textInputStyle;
    public static int checkBoxStyle = R.attr.checkboxStyle;
    public static int colorChecked = R.attr.colorControlActivated;
    public static int colorTintBase = R.attr.colorSurface;
    public static int colorUnchecked = R.attr.colorOnSurface;
}
