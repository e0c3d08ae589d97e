package app.resources2;

/**
 * Resource identifiers.
 */
public final class Attrs {
    /**
     * These fields are not final, so they are not compile-time constants. Code that uses them
     * reads the current value at run time rather than a copy built into that code.
     */
    public static int attrA = 2130772017;
    public static int attrB = 2130772019;
    /** Enter and pop-enter animations of the navigation destinations' default options. */
    public static int enterAnim = attrA;
    public static int popEnterAnim = attrB;
    public static int enterTransition = attrA;
    public static int exitTransition = attrB;
}
