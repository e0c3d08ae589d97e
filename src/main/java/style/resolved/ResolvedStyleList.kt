package style.resolved

import android.content.res.ColorStateList

/**
 * Several resolved styles over the same styleable attributes; an attribute has a value when any of
 * them holds one, and a later style's value wins over an earlier one's.
 */
class ResolvedStyleList(
    private val styles: List<ResolvedStyle>,
    private val styleableAttributes: IntArray,
) : ResolvedStyle() {
    private val indices = styleableAttributes.indices.filter { index -> styles.any { it.hasValue(index) } }

    override fun count(): Int = indices.size

    override fun getIndex(at: Int): Int = indices[at]

    override fun hasValue(index: Int): Boolean = styles.any { it.hasValue(index) }

    private fun at(index: Int): ResolvedStyle = styles.lastOrNull { it.hasValue(index) } ?: EmptyResolvedStyle

    override fun getString(index: Int): String? = at(index).getString(index)

    override fun getText(index: Int): CharSequence? = at(index).getText(index)

    override fun getDimension(index: Int): Float = at(index).getDimension(index)

    override fun getFloat(index: Int): Float = at(index).getFloat(index)

    override fun getColor(index: Int): Int = at(index).getColor(index)

    override fun getColorStateList(index: Int): ColorStateList? = at(index).getColorStateList(index)

    override fun getInt(index: Int): Int = at(index).getInt(index)

    override fun getBoolean(index: Int): Boolean = at(index).getBoolean(index)
}
