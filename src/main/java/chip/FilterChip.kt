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
    init {
        isCheckable = true
    }
}
