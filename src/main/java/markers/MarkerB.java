/*
 * Empty final class with no state or behaviour, so it can only serve as a type.
 */
package markers;

public final class MarkerB {}
