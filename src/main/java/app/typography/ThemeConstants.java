package app.typography;

/**
 * A final class with no members. It cannot be subclassed.
 */
final public class ThemeConstants {}
