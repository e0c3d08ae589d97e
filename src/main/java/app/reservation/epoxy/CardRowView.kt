/*
 * Shows an extras card. bind hands the item's card content to the embedded card view and makes a
 * click report the item's action to the listener given to setListener.
 */
package app.reservation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.reservation.overview.ExtrasDisplay
import app.reservation.overview.OverviewAction
import app.ui.binding.ReservationDetailsExtrasBinding

class CardRowView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = ReservationDetailsExtrasBinding.inflate(LayoutInflater.from(context), this)
    private var listener: ((OverviewAction) -> Unit)? = null

    fun setListener(listener: ((OverviewAction) -> Unit)?) {
        this.listener = listener
    }

    fun bind(item: ExtrasDisplay) {
        binding.extrasCard.setCard(item.cardDisplay)
        // The lambda captures this bind's item, so rebinding changes which action a click sends.
        binding.extrasCard.setClickListener { listener?.invoke(item.action) }
    }
}
