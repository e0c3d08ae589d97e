package app.ordering

/**
 * Base of the ordering helpers: natural order and null-safe comparison of comparable values.
 */
open class CategoryButtonsScrollHandler {
  companion object {
    /**
     * A comparator that orders comparable values by their own compareTo.
     */
    @JvmStatic
    fun naturalOrder(): Comparator<*> = naturalOrder<Comparable<Any>>()

    /**
     * Compares two values, with null ordered before every non-null value.
     */
    @JvmStatic
    fun compare(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
  }
}
