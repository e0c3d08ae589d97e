package style

import android.annotation.SuppressLint
import android.content.Context
import style.resolved.ResolvedAttributes
import style.resolved.ResolvedStyle

/**
 * A style resource that contains values for a set of theme attributes.
 */
class ResourceStyle(
    private val styleRes: Int,
    private var name: String? = null,
) : Style {

    /**
     * Is the style enabled?
     */
    override val isEnabled = true
    /**
     * Can this style be cached and used for other styleables?
     */
    private val cacheable = true

    @SuppressLint("Recycle")
    override fun resolve(context: Context, attrs: IntArray): ResolvedStyle {
        // Values are read through the styleRes resource. Unlike the other styles, no separate
        // theme-only base is added.
        return ResolvedAttributes(
            context = context,
            typedArray = context.obtainStyledAttributes(styleRes, attrs)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ResourceStyle) return false

        // Both styleRes and name must match, so the same resource under two names counts as two
        // styles.
        if (styleRes != other.styleRes) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = styleRes.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ResourceStyle(styleRes=$styleRes, name=$name)"
    }
}
