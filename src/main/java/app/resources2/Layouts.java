package app.resources2;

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
    /** Font of the collapsing headers' titles. */
    public static int headerFont = com.ralretia.app.R.font.primary;
}
