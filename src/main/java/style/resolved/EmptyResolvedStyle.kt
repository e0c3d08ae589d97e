/*
 * ResolvedStyle with no attributes. count is 0 and hasValue is false for any index, and every
 * typed getter throws IllegalArgumentException, so callers must check hasValue first.
 */
package style.resolved

import android.content.res.ColorStateList

/** A resolved style without any value. */
object EmptyResolvedStyle : ResolvedStyle() {
    override fun count(): Int = 0

    /**
     * With a count of 0 no position is valid, so any argument throws.
     */
    override fun getIndex(at: Int): Int = throw IndexOutOfBoundsException("No attribute at $at")

    override fun hasValue(index: Int): Boolean = false

    /**
     * The Nothing return type lets this call stand in for each getter's result type.
     */
    private fun noValue(index: Int): Nothing = throw IllegalArgumentException("No value at index $index")

    override fun getString(index: Int): String? = noValue(index)

    override fun getText(index: Int): CharSequence? = noValue(index)

    override fun getDimension(index: Int): Float = noValue(index)

    override fun getFloat(index: Int): Float = noValue(index)

    override fun getColor(index: Int): Int = noValue(index)

    override fun getColorStateList(index: Int): ColorStateList? = noValue(index)

    override fun getInt(index: Int): Int = noValue(index)

    override fun getBoolean(index: Int): Boolean = noValue(index)
}
