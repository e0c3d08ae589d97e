package app.reservation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.reservation.overview.InvoiceDisplay
import app.reservation.overview.OverviewAction
import app.ui.binding.ContactCardBinding2

/**
 * The invoice card row of the reservation details overview: a contact card whose button sends the
 * row's action, in the form of [ContactCardLayout] and [ClickableCardView].
 */
class CardWithActionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = ContactCardBinding2.inflate(LayoutInflater.from(context), this)
    private var listener: ((OverviewAction) -> Unit)? = null

    fun setListener(listener: ((OverviewAction) -> Unit)?) {
        this.listener = listener
    }

    fun bind(item: InvoiceDisplay) {
        binding.contactCard.setCard(item.cardDisplay) { listener?.invoke(item.action) }
    }
}
