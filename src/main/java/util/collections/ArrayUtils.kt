/*
 * Provides shared zero-length arrays, capacity rounding and binary search over the first size
 * elements of int and long arrays. The @JvmStatic and @JvmField annotations expose these members
 * to Java as plain statics.
 */
package util.collections

object ArrayUtils {

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    @JvmField
    val EMPTY_INTS = IntArray(0)

    @JvmField
    val EMPTY_LONGS = LongArray(0)

    /**
     * Example: for need 5, 2^4-12 gives 4, which is too small, and 2^5-12 gives 20, which fits, so
     * 20 is returned.
     */
    @JvmStatic
    fun idealByteArraySize(need: Int): Int {
        for (i in 4..31) {
            // Smallest size of the form 2^i - 12 that fits the request
            if (need <= (1 shl i) - 12) {
                return (1 shl i) - 12
            }
        }
        return need
    }

    @JvmStatic
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        var first = 0
        var last = size - 1
        while (first <= last) {
            // Because of operator precedence this is (last + first) ushr 1, and the unsigned shift
            // keeps the midpoint correct even if the sum overflows into the sign bit.
            val mid = last + first ushr 1
            if (array[mid] < value) {
                first = mid + 1
            } else {
                if (array[mid] <= value) {
                    return mid
                }
                last = mid - 1
            }
        }
        // When the value is not found, this returns the bitwise inverse of the insertion point,
        // which is always negative. For example, searching for 4 in [1,3,5] ends with first at 2
        // and returns -3. The entries must be in ascending order, and with duplicates any matching
        // index may be returned.
        return first.inv()
    }

    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var first = 0
        var last = size - 1
        while (first <= last) {
            val mid = last + first ushr 1
            if (array[mid] < value) {
                first = mid + 1
            } else {
                if (array[mid] <= value) {
                    return mid
                }
                last = mid - 1
            }
        }
        return first.inv()
    }

    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean {
        return a == b
    }

    @JvmStatic
    fun idealIntArraySize(need: Int): Int {
        // Converts the count to bytes and back. For example, need 6 gives 24 bytes, which rounds
        // up to 52, so 13 ints are returned.
        return idealByteArraySize(need * 4) / 4
    }

    @JvmStatic
    fun idealLongArraySize(need: Int): Int {
        return idealByteArraySize(need * 8) / 8
    }
}
