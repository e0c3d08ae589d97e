package app.ordering

open class ArrayMaxMin : CategoryButtonsScrollHandler() {
  companion object {
    /*
     * Returns the largest value among all.
     */
    @JvmStatic
    fun max(a: Float, vararg other: Float): Float {
      var max = a
      // A single NaN makes the result NaN. For example, max(1f, 3f, 2f) returns 3f.
      other.forEach { max = kotlin.math.max(max, it) }
      return max
    }

    /*
     * Returns the largest value among all.
     */
    @JvmStatic
    fun max(a: Int, vararg other: Int): Int {
      // With no extra arguments, a is returned.
      var max = a
      other.forEach { max = kotlin.math.max(max, it) }
      return max
    }

    /*
     * Returns the smallest value among all.
     */
    @JvmStatic
    fun min(a: Float, vararg other: Float): Float {
      var min = a
      other.forEach { min = kotlin.math.min(min, it) }
      return min
    }
  }
}
