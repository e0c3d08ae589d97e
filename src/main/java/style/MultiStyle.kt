/*
 * Combines several styles into one. create chooses EmptyStyle, the single style, or a MultiStyle
 * based on the list size. resolve builds a ResolvedStyleList that starts with the attributes
 * obtained from the context and follows with each style's own resolution, in list order. Equality
 * and hash are based on name and styles.
 */
package style

import android.annotation.SuppressLint
import android.content.Context
import style.resolved.ResolvedAttributes
import style.resolved.ResolvedStyle
import style.resolved.ResolvedStyleList

/**
 * A combination of styles, resolved together with the attribute base.
 */
class MultiStyle(
    private val name: String,
    private val styles: List<Style>
) : Style {

    companion object {
        /**
         * For example, an empty list yields EmptyStyle and a one-element list returns that element
         * unchanged, so only two or more styles create a MultiStyle.
         */
        fun create(name: String, styles: List<Style>): Style {
            return when (styles.size) {
                0 -> EmptyStyle
                1 -> styles.single()
                else -> MultiStyle(name, styles)
            }
        }
    }

    override val isEnabled = true

    /**
     * Can this style be cached and used for other styleables?
     */
    private val cacheable = true

    @SuppressLint("Recycle")
    override fun resolve(context: Context, attrs: IntArray): ResolvedStyle {
        // The same attrs array is passed to every nested style, so all of the resolutions cover
        // the same attributes.
        val resolvedAttributes = ResolvedAttributes(
            context = context,
            typedArray = context.obtainStyledAttributes(attrs)
        )
        // The attribute base comes first, followed by each style's resolution
        return ResolvedStyleList(
            styles = listOf(resolvedAttributes) +
                styles.map { style -> style.resolve(context, attrs) },
            styleableAttributes = attrs
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        
        if (other !is MultiStyle) return false

        if (name != other.name) return false
        if (styles != other.styles) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + styles.hashCode()

        return result
    }

    override fun toString(): String {
        return "MultiStyle(name=$name, styles=$styles)"
    }
}
