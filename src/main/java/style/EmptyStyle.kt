package style

import android.annotation.SuppressLint
import android.content.Context
import style.resolved.EmptyResolvedStyle
import style.resolved.ResolvedStyle

/**
 * The empty [Style], which will resolve to an [EmptyResolvedStyle].
 */
object EmptyStyle : Style {
    /**
     * Is the style enabled?
     */
    override val isEnabled: Boolean = true
    /**
     * Can this style be cached and used for other styleables?
     */
    private val cacheable = true

    @SuppressLint("Recycle")
    override fun resolve(context: Context, attrs: IntArray): ResolvedStyle {
        // Returns the one shared EmptyResolvedStyle for every context and attrs, and obtains no
        // typed array.
        return EmptyResolvedStyle
    }
}
