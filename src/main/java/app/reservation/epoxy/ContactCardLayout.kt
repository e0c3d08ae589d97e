/*
 * Shows the booker's contact card. bind only hands the card content to the embedded card view, and
 * this view takes no click listener.
 */
package app.reservation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.reservation.overview.BookerDisplay
import app.ui.binding.ContactCardBinding

class ContactCardLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = ContactCardBinding.inflate(LayoutInflater.from(context), this)

    fun bind(item: BookerDisplay) {
        binding.contactCard.setCard(item.cardDisplay)
    }
}
