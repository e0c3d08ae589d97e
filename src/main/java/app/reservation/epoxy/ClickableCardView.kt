/*
 * Shows an open-balance card. bind passes the item's card content to the embedded card view and
 * routes a click to the listener with the item's action.
 */
package app.reservation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.reservation.overview.OpenBalanceDisplay
import app.reservation.overview.OverviewAction
import app.ui.binding.OpenBalanceCardBinding

class ClickableCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = OpenBalanceCardBinding.inflate(LayoutInflater.from(context), this)
    private var listener: ((OverviewAction) -> Unit)? = null

    fun setListener(listener: ((OverviewAction) -> Unit)?) {
        this.listener = listener
    }

    fun bind(item: OpenBalanceDisplay) {
        binding.balanceCard.setCard(item.cardDisplay)
        // The listener is read at click time, so setListener may come before or after bind, and
        // with none set clicks do nothing.
        binding.balanceCard.setClickListener { listener?.invoke(item.action) }
    }
}
