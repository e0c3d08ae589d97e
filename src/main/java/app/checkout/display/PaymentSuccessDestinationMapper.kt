/*
 * Maps each balance type to its payment success destination. The `when` has no `else` branch, so a
 * new balance type won't compile until it is mapped here.
 */
package app.checkout.display

import com.ralretia.app.presentation.ui.payment.ralbelor.model.PaymentSuccessDestination
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType

fun BalanceType.toPaymentSuccessDestination(): PaymentSuccessDestination = when (this) {
  BalanceType.CHECKOUT -> PaymentSuccessDestination.CHECKOUT_SUCCESS
  BalanceType.CHECK_IN -> PaymentSuccessDestination.CHECKIN_FLOW_WITH_STEPS
  BalanceType.RESERVATION_DETAILS_OVERVIEW -> PaymentSuccessDestination.CHECKIN_FLOW
}
