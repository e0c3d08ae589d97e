package util.range

/**
 * Represents a range of values (for example, numbers or comparable elements).
 *
 * This interface does not provide a way to iterate over the values in a range.
 */
public interface ComparableRange<T : Comparable<T>> {
    /**
     * The minimum value in the range.
     */
    public val start: T

    /**
     * The maximum value in the range (inclusive).
     */
    public val endInclusive: T

    /**
     * Checks whether the range is empty.
     */
    public fun isEmpty(): Boolean
}
