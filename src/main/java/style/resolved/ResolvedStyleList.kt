package style.resolved

/**
 * Several resolved styles over the same styleable attributes; an attribute has a value when any of
 * them holds one.
 */
class ResolvedStyleList(
    private val styles: List<ResolvedStyle>,
    private val styleableAttributes: IntArray,
) : ResolvedStyle() {
    private val indices = styleableAttributes.indices.filter { index -> styles.any { it.hasValue(index) } }

    override fun count(): Int = indices.size

    override fun getIndex(at: Int): Int = indices[at]

    override fun hasValue(index: Int): Boolean = styles.any { it.hasValue(index) }
}
