/*
 * Shows the guests card. bind passes the card content plus a callback to the embedded card, which
 * reports the actions it produces to the listener. reset clears that card's loading state.
 */
package app.reservation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.reservation.overview.GuestsDisplay
import app.reservation.overview.OverviewAction
import app.ui.binding.GuestsCardBinding

class ItemListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = GuestsCardBinding.inflate(LayoutInflater.from(context), this)
    private var listener: ((OverviewAction) -> Unit)? = null

    fun setListener(listener: ((OverviewAction) -> Unit)?) {
        this.listener = listener
    }

    fun bind(item: GuestsDisplay) {
       // The embedded card chooses which action to report, and this callback only forwards it if a
       // listener is set.
       binding.guestsCard.setCard(item.cardDisplay) {
           listener?.invoke(it)
       }
    }

    fun reset() {
        binding.guestsCard.resetLoading()
    }
}
