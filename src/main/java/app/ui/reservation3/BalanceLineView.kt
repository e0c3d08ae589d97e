package app.ui.reservation3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.checkout.display.BalanceListItem
import app.ui.binding.TextViewBinding
import app.view.extensions.c
import app.view.extensions.h

/**
 * Shows one date line for a DateItem inside a balance section.
 */
class BalanceLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TextViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Build the spacing style and apply it to this layout
        val styleApplier: j8.i_2<m8.d_2, ViewGroup> = e.a_2(this)
        val styleBuilder = j8.a_2<ViewGroup>()
        styleBuilder.h(8)
        styleBuilder.c(8)
        styleApplier.b(styleBuilder.c())
    }


    /**
     * Only the date text is set, and each call replaces the previous one. Spacing stays as set in
     * init.
     */
    fun setDisplay(display: BalanceListItem.DateItem) {

        binding.text.text = display.date
    }

}
