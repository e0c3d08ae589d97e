/*
 * Serves the ResolvedStyle queries from an in-memory map keyed by attribute resource id, for the
 * attributes listed in a styleable array. Each query arrives as a styleable index and is turned
 * into an attribute id through that array. The map's value is then converted to the getter's type
 * according to its runtime kind, reading resources when it is a ResourceId. Getters without a null
 * branch throw IllegalArgumentException on a value of the wrong kind, including a missing one.
 */
package style.resolved

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.ui.extensions.dpToPx
import ui.values.ColorValue
import ui.values.DpValue
import ui.values.ResourceId

/**
 * The values of a map from attribute resources to values, for the styleable attributes. A value
 * is a [ResourceId] (read from the resources as the getter's type), a [DpValue], a [ColorValue], or
 * the plain value itself (an Int dimension is in pixels).
 */
class ResolvedMap(
    private val context: Context,
    private val styleableAttributes: IntArray,
    private val styleMap: Map<Int, Any>,
) : ResolvedStyle() {
    /**
     * Computed once at construction: the positions in the styleable array whose attribute the map
     * holds, in array order. For example, array [a, b, c] with a map holding c and a gives [0, 2],
     * so count is 2 and getIndex(1) is 2.
     */
    private val indices = styleableAttributes.indices.filter { styleMap.containsKey(styleableAttributes[it]) }

    override fun count(): Int = indices.size

    override fun getIndex(at: Int): Int = indices[at]

    override fun hasValue(index: Int): Boolean = styleMap.containsKey(styleableAttributes[index])

    /**
     * The map's values are non-null, so null here means the attribute is missing. Getters with a
     * null branch return it, and the others throw with "null" in the message.
     */
    private fun value(index: Int): Any? = styleMap[styleableAttributes[index]]

    private val resources get() = context.resources

    override fun getString(index: Int): String? = when (val v = value(index)) {
        is ResourceId -> context.getString(v.resId)
        null -> null
        else -> v.toString()
    }

    override fun getText(index: Int): CharSequence? = when (val v = value(index)) {
        is ResourceId -> context.getText(v.resId)
        is CharSequence -> v
        null -> null
        else -> v.toString()
    }

    override fun getDimension(index: Int): Float = when (val v = value(index)) {
        is ResourceId -> resources.getDimension(v.resId)
        is DpValue -> resources.dpToPx(v.dpValue.toFloat())
        is Number -> v.toFloat()
        else -> throw IllegalArgumentException("Not a dimension: $v")
    }

    override fun getFloat(index: Int): Float = when (val v = value(index)) {
        is ResourceId -> floatResource(v.resId)
        is DpValue -> resources.dpToPx(v.dpValue.toFloat())
        is Number -> v.toFloat()
        else -> throw IllegalArgumentException("Not a float: $v")
    }

    /**
     * A fraction resource is resolved against a base of 1, so 50% comes back as 0.5f. Any other
     * type is read as TypedValue.float, and resolveRefs true follows references to the final
     * value.
     */
    private fun floatResource(resId: Int): Float {
        val tv = TypedValue()
        resources.getValue(resId, tv, true)
        return if (tv.type == TypedValue.TYPE_FRACTION) tv.getFraction(1f, 1f) else tv.float
    }

    override fun getColor(index: Int): Int = when (val v = value(index)) {
        is ResourceId -> ContextCompat.getColor(context, v.resId)
        is ColorValue -> v.colorValue
        is ColorStateList -> v.defaultColor
        is Int -> v
        else -> throw IllegalArgumentException("Not a colour: $v")
    }

    override fun getColorStateList(index: Int): ColorStateList? = when (val v = value(index)) {
        is ResourceId -> ContextCompat.getColorStateList(context, v.resId)
        is ColorValue -> ColorStateList.valueOf(v.colorValue)
        is ColorStateList -> v
        is Int -> ColorStateList.valueOf(v)
        null -> null
        else -> throw IllegalArgumentException("Not a colour: $v")
    }

    override fun getInt(index: Int): Int = when (val v = value(index)) {
        is ResourceId -> resources.getInteger(v.resId)
        is DpValue -> resources.dpToPx(v.dpValue.toFloat()).toInt()
        is Number -> v.toInt()
        else -> throw IllegalArgumentException("Not an integer: $v")
    }

    override fun getBoolean(index: Int): Boolean = when (val v = value(index)) {
        is ResourceId -> resources.getBoolean(v.resId)
        is Boolean -> v
        else -> throw IllegalArgumentException("Not a boolean: $v")
    }
}
