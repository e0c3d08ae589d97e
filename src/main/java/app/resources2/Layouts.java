package app.resources2;

import com.ralretia.app.R;

/**
 * Resource identifiers.
 */
public final class Layouts {
    /**
     * These are non-final static identifiers, so callers read them at run time instead of inlining
     * them.
     */
    public static int layoutA = 2131296258;
    public static int layoutB = 2131296259;

    // The headings' font (the primary font that layoutB pins), taken from R.
    public static int headerFont = R.font.primary;
}
