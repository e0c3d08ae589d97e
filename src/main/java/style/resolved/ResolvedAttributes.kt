/*
 * Answers the ResolvedStyle queries straight from a TypedArray, falling back to 0, 0f, false or
 * null when an attribute has no value. The float, dimension and int getters first peek at the
 * stored value's type, so a dimension can be read as a float or int, and a float can be read as a
 * dimension.
 */
package style.resolved

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.TypedValue

/** The values that a typed array (theme or style resource) holds for the styleable attributes. */
class ResolvedAttributes(
    private val context: Context,
    private val typedArray: TypedArray,
) : ResolvedStyle() {
    override fun count(): Int = typedArray.indexCount

    override fun getIndex(at: Int): Int = typedArray.getIndex(at)

    override fun hasValue(index: Int): Boolean = typedArray.hasValue(index)

    /**
     * An index with no value has nothing to peek, so it counts as TYPE_NULL and the type-switching
     * branches below are skipped.
     */
    private fun type(index: Int): Int = typedArray.peekValue(index)?.type ?: TypedValue.TYPE_NULL

    override fun getString(index: Int): String? = typedArray.getString(index)

    override fun getText(index: Int): CharSequence? = typedArray.getText(index)

    override fun getDimension(index: Int): Float =
        if (type(index) == TypedValue.TYPE_FLOAT) typedArray.getFloat(index, 0f) else typedArray.getDimension(index, 0f)

    override fun getFloat(index: Int): Float =
        if (type(index) == TypedValue.TYPE_DIMENSION) typedArray.getDimension(index, 0f) else typedArray.getFloat(index, 0f)

    override fun getColor(index: Int): Int = typedArray.getColor(index, 0)

    override fun getColorStateList(index: Int): ColorStateList? = typedArray.getColorStateList(index)

    override fun getInt(index: Int): Int =
        if (type(index) == TypedValue.TYPE_DIMENSION) typedArray.getDimensionPixelSize(index, 0) else typedArray.getInt(index, 0)

    override fun getBoolean(index: Int): Boolean = typedArray.getBoolean(index, false)
}
