package style.resolved

import android.content.Context
import android.content.res.TypedArray

/** The values that a typed array (theme or style resource) holds for the styleable attributes. */
class ResolvedAttributes(
    private val context: Context,
    private val typedArray: TypedArray,
) : ResolvedStyle() {
    override fun count(): Int = typedArray.indexCount

    override fun getIndex(at: Int): Int = typedArray.getIndex(at)

    override fun hasValue(index: Int): Boolean = typedArray.hasValue(index)
}
