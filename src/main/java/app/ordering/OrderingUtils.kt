package app.ordering

/**
 * Every member hands its arguments unchanged to ArrayMaxMin or CategoryButtonsScrollHandler and
 * returns that result.
 */
class OrderingUtils : ExtendedArrayMaxMin() {
  companion object {
    @JvmStatic
    fun naturalOrder(): Comparator<*> {
      return CategoryButtonsScrollHandler.naturalOrder()
    }

    @JvmStatic
    fun compare(a: Comparable<*>?, b: Comparable<*>?): Int {
      return CategoryButtonsScrollHandler.compare(a, b)
    }

    /*
     * Returns the largest value among all.
     */
    @JvmStatic
    fun max(a: Float, vararg other: Float): Float {
      // The spread passes other on as individual vararg values.
      return ArrayMaxMin.max(a, *other)
    }

    /*
     * Returns the largest value among all.
     */
    @JvmStatic
    fun max(a: Int, vararg other: Int): Int {
      return ArrayMaxMin.max(a, *other)
    }

    /*
     * Returns the smallest value among all.
     */
    @JvmStatic
    fun min(a: Float, vararg other: Float): Float {
      return ArrayMaxMin.min(a, *other)
    }
  }
}
