package style.resolved

import attributes.StyleAttributes

/**
 * The values that a [style.Style] resolves to for one array of styleable attributes. Indices are
 * positions in that array.
 */
abstract class ResolvedStyle : StyleAttributes() {
    /** How many of the styleable attributes have a value. */
    abstract fun count(): Int

    /** The styleable index of the [at]-th attribute that has a value. */
    abstract fun getIndex(at: Int): Int

    /** Whether the attribute at styleable [index] has a value. */
    abstract fun hasValue(index: Int): Boolean

    override fun hasAttribute(index: Int): Boolean = hasValue(index)
}
