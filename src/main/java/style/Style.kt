package style

import android.content.Context
import style.resolved.ResolvedStyle

/**
 * A style resolves a set of theme attributes to a final set of resources in a [ResolvedStyle].
 */
interface Style {
    /**
     * Is the style applied?
     */
    val isEnabled: Boolean

    /**
     * Resolve the attribute values of this style into [ResolvedStyle].
     */
    fun resolve(context: Context, attrs: IntArray): ResolvedStyle
}
