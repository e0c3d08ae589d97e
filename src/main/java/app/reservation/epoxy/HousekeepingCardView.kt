/*
 * Inflates the housekeeping card binding into itself. bind shows the item's card and passes a tap
 * on it, as the item's action, to the listener.
 */
package app.reservation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.reservation.overview.HousekeepingDisplay
import app.reservation.overview.OverviewAction
import app.ui.binding.HousekeepingCardBinding

/**
 * The housekeeping card row of the reservation details overview, in the form of [ClickableCardView].
 */
class HousekeepingCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = HousekeepingCardBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until setListener is called, and taps do nothing while it is null.
     */
    private var listener: ((OverviewAction) -> Unit)? = null

    fun setListener(listener: ((OverviewAction) -> Unit)?) {
        this.listener = listener
    }

    fun bind(item: HousekeepingDisplay) {
        binding.housekeepingCard.setCard(item.cardDisplay)
        // The lambda reads listener when the tap happens, so a listener set after bind still
        // receives the tap.
        binding.housekeepingCard.setClickListener { listener?.invoke(item.action) }
    }
}
