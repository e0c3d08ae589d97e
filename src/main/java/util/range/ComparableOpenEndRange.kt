package util.range

/**
 * A [ComparableRange] that supplies its own ordering check for its values.
 */
public interface ComparableOpenEndRange<T : Comparable<T>> : ComparableRange<T> {
    /**
     * Checks whether [a] is less than or equal to [b].
     */
    public fun lessThanOrEquals(a: T, b: T): Boolean

    /**
     * Checks whether the range is empty.
     */
    public override fun isEmpty(): Boolean
}
