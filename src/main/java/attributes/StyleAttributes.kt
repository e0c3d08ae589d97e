package attributes

import android.content.res.ColorStateList

/**
 * The values that a style gives for one array of styleable attributes, read by the attribute's
 * index in that array. A getter is only called for an index that [hasAttribute] reports.
 */
abstract class StyleAttributes {
    abstract fun hasAttribute(index: Int): Boolean

    abstract fun getString(index: Int): String?

    abstract fun getText(index: Int): CharSequence?

    /** A dimension in pixels; a plain float value is returned as it is. */
    abstract fun getDimension(index: Int): Float

    abstract fun getFloat(index: Int): Float

    abstract fun getColor(index: Int): Int

    abstract fun getColorStateList(index: Int): ColorStateList?

    /** An integer or enum value; a dimension is returned in whole pixels. */
    abstract fun getInt(index: Int): Int

    abstract fun getBoolean(index: Int): Boolean

    /** A flag attribute (a boolean that switches a paint flag on or off). */
    fun getFlag(index: Int): Boolean = getBoolean(index)
}
