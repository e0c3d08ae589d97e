/*
 * Shows a card with a title, check-in and check-out headers and dates, and an arrow button. bind
 * copies these texts from the item onto the inflated labels and wires the button. A tap forwards
 * the item's action to the listener set earlier through setListener.
 */
package app.reservation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.reservation.overview.ModifyBookingDisplay
import app.reservation.overview.OverviewAction
import app.ui.binding.NavigationArrowsBinding
import app.ui.extensions.setAccessibilityLabel

class BellaRoCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing this as the parent places the inflated layout inside this view at construction.
     */
    private val binding = NavigationArrowsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Nullable, so a tap before setListener, or after it is cleared with null, is ignored.
     */
    private var listener: ((OverviewAction) -> Unit)? = null

    fun setListener(listener: ((OverviewAction) -> Unit)?) {
        this.listener = listener
    }

    fun bind(item: ModifyBookingDisplay) {
        binding.apply {
            fifthLabel.text = item.title
            secondLabel.text = item.checkinHeader
            firstLabel.text = item.checkinDate
            fourthLabel.text = item.checkoutHeader
            thirdLabel.text = item.checkOutDate
            arrowButton.setText(item.actionButton.text)
            arrowButton.setAccessibilityLabel(item.actionButton.accessibilityAction)
            // The action and listener are read at tap time, so a null action or missing listener
            // makes the tap do nothing.
            arrowButton.setOnClickListener {
                item.actionButton.action?.let { action ->
                    listener?.invoke(action)
                }
            }
        }
        binding.fifthLabel.apply {
        }
    }
}
