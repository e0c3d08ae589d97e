package styles;

import com.ralretia.app.R;

/**
 * Resource identifiers, taken from R. The fields are not final, like those of the other holders.
 */
public final class Styleables {
    public static int[] CardContainerStyleable = R.styleable.CardContainerStyleable;
    public static int CardContainerStyleable_cardCollapse = R.styleable.CardContainerStyleable_cardCollapse;
    public static int CardContainerStyleable_colorScheme = R.styleable.CardContainerStyleable_colorScheme;
}
