package roomui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RootBinding

/**
 * A [ConstraintLayout] that inflates its layout into itself.
 */
class StubLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is not stored, so the inflated children are reached only through the view
     * hierarchy.
     */
    init {
        // Inflates the layout into this view
        RootBinding.inflate(LayoutInflater.from(context), this)
    }
}
