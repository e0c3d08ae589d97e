/*
 * Bundles the booking cart data with confirmation data and payment sessions, both of which default
 * to null.
 */
package app.booking

import app.booking.cart2.BookingCartConfirmData
import app.booking.cart2.BookingCartData
import app.payment.model.PaymentSession

data class BookingFlowData(
    val cartData: BookingCartData,
    val confirmData: BookingCartConfirmData? = null,
    val paymentData: List<PaymentSession>? = null,
)
