package style.resolved

import android.content.Context

/** The values of a map from attribute resources to values, for the styleable attributes. */
class ResolvedMap(
    private val context: Context,
    private val styleableAttributes: IntArray,
    private val styleMap: Map<Int, Any>,
) : ResolvedStyle() {
    private val indices = styleableAttributes.indices.filter { styleMap.containsKey(styleableAttributes[it]) }

    override fun count(): Int = indices.size

    override fun getIndex(at: Int): Int = indices[at]

    override fun hasValue(index: Int): Boolean = styleMap.containsKey(styleableAttributes[index])
}
