package designsystem;

import com.ralretia.app.R;

/**
 * Resource identifiers, taken from R. The fields are not final, like those of the other holders.
 */
public final class Fonts {
    public static int indicatorLabel = R.font.indicator_label;
    /** The title font of the food-ordering app bar. */
    public static int titleFont = R.font.primary;
}
