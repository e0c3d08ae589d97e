/*
 * Shows a no-reservations header with two action buttons: bind copies the header's texts into the
 * inflated views, and the two setters attach click callbacks.
 */
package app.reservations.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TwoButtonBinding
import app.ui.reservation2.ReservationListHeader

class ReservationBookingActionsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  ConstraintLayout(context, attrs, defStyleAttr) {

  val viewBinding = TwoButtonBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Header fields go into views with different names, so title lands in footerText and dividerText
   * in titleText.
   */
  fun bind(header: ReservationListHeader.NoReservationsTopHeader) {
    viewBinding.footerText.text = header.title
    viewBinding.bodyText.text = header.subtitle
    viewBinding.secondaryButton.text = header.bookingButtonText

    viewBinding.primaryButton.text = header.importButtonText
    viewBinding.titleText.text = header.dividerText
  }

  /**
   * Each call replaces the button's click listener, and a null callback leaves a listener that
   * does nothing.
   */
  fun setImportListener(importListener: (() -> Unit)?) {
    viewBinding.primaryButton.setOnClickListener { importListener?.invoke() }
  }

  fun setBookListener(bookListener: (() -> Unit)?) {
    viewBinding.secondaryButton.setOnClickListener { bookListener?.invoke() }
  }
}
