/*
 * Shows a header for the case with no upcoming reservation: bind copies texts into the inflated
 * labels and buttons, and two setters attach callbacks.
 */
package app.reservations.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ReservationButtonsBinding
import app.ui.reservation2.ReservationListHeader

class ReservationSecondaryActionsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  ConstraintLayout(context, attrs, defStyleAttr) {
  val viewBinding = ReservationButtonsBinding.inflate(LayoutInflater.from(context), this)

  /**
   * title goes to labelThree and dividerText to labelOne, so the labels do not follow header field
   * order.
   */
  fun bind(header: ReservationListHeader.NoUpcomingReservationTopHeader) {
    viewBinding.labelThree.text = header.title
    viewBinding.labelTwo.text = header.subtitle
    viewBinding.buttonTwo.text = header.bookingButtonText

    viewBinding.buttonOne.text = header.importButtonText
    viewBinding.labelOne.text = header.dividerText
  }

  /**
   * Each call replaces the button's click listener, and a null callback makes clicks do nothing.
   */
  fun setImportListener(importListener: (() -> Unit)?) {
    viewBinding.buttonOne.setOnClickListener { importListener?.invoke() }
  }

  fun setBookListener(bookListener: (() -> Unit)?) {
    viewBinding.buttonTwo.setOnClickListener { bookListener?.invoke() }
  }
}
