/*
 * Fetches a cart by id from the cart service, returning its RalbelorPaymentStatusResponse result
 * unchanged.
 */
package booking.usecase

import app.booking.cart.BookingCartService
import app.checkin4.RalbelorPaymentStatusResponse
import app.tresult.TResult

class GetBookingCart(
    private val bookingRepository: BookingCartService,
) {
    suspend operator fun invoke(cartId: String): TResult<RalbelorPaymentStatusResponse> =
        bookingRepository.getCart(cartId)
}
