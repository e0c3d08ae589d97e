package chip

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip

/**
 * A chip that toggles on tap, for filter groups.
 */
class FilterChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Chip(context, attrs) {
    /**
     * Key of the filter that this chip stands for.
     */
    var chipId: String? = null

    init {
        isCheckable = true
    }
}
