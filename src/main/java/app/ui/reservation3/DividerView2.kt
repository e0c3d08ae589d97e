package app.ui.reservation3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SingleViewBinding
import app.view.extensions.c
import app.view.extensions.h

/**
 * Created for Placeholder entries. It has no setter, so its look comes only from the inflated
 * layout and the spacing applied in init.
 */
class DividerView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SingleViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Build the spacing style and apply it to this layout
        val styleApplier: j8.i_2<m8.d_2, ViewGroup> = e.a_2(this)
        val styleBuilder = j8.a_2<ViewGroup>()
        styleBuilder.h(8)
        styleBuilder.c(8)
        styleApplier.b(styleBuilder.c())
    }
}
