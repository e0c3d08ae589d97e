/*
 * Models the balance box as either a full-screen error or loaded content. The loaded content holds
 * texts, the payment amount, breakdown rows, an optional booker card and hotel, and the continue
 * click callback. Because the class is sealed, a `when` over it can be exhaustive.
 */
package app.checkout.display

import cards.BookerCardModel
import app.error.model.FullScreenErrorDisplay
import app.hotel4.Hotel
import app.notice.TextNotice
import app.payment.model.PaymentAmount
import com.ralretia.app.common_presentation.ui.components.refresh.model.RefreshDisplay
import com.ralretia.app.presentation.ui.payment.ralbelor.model.PaymentSuccessDestination

sealed class BalanceBoxState {

  data class ErrorState(
    val errorDisplay: FullScreenErrorDisplay
  ) : BalanceBoxState()

  /**
   * Only the success destination, the breakdown and the click callback are non-null, so the
   * renderer must handle any of the other fields being absent.
   */
  data class Loaded(
    val title: String?,
    val subtitle: String?,
    val paymentSuccessDestination: PaymentSuccessDestination,
    val paymentAmount: PaymentAmount?,
    val textNotice: TextNotice?,
    val breakdownItems: ReservationBalanceBoxDisplay,
    val refreshData: RefreshDisplay?,
    val invoiceAddressCard: BookerCardModel?,
    val continueButtonText: String?,
    val continueButtonAccessibilityAction: String?,
    val onContinueClicked: () -> Unit,
    val hotel: Hotel?,
  ) : BalanceBoxState()

}
