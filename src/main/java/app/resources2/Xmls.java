package app.resources2;

/**
 * Resource identifiers.
 */
public final class Xmls {
    /**
     * The single identifier is non-final, so callers read it at run time.
     */
    public static int xmlA = 2131820545;
}
