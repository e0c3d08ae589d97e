package app.resources2;

import com.ralretia.app.R;

/**
 * Resource identifiers.
 */
public final class Xmls {
    /**
     * The single identifier is non-final, so callers read it at run time.
     */
    public static int xmlA = 2131820545;

    // Resources that the views use, taken from R.
    public static int seasonalAnimation = R.raw.seasonal_animation;
}
