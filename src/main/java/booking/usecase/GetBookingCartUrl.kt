/*
 * Asks the cart service for BookingCartData built from the given BookingCartUrlData, returning the
 * service's result without extra handling.
 */
package booking.usecase

import app.booking.cart.BookingCartService
import app.booking.cart2.BookingCartData
import app.tresult.TResult
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData

class GetBookingCartUrl (
    private val bookingRepository: BookingCartService,
) {
    suspend operator fun invoke(urlData: BookingCartUrlData): TResult<BookingCartData> =
            bookingRepository.getCartUrl(urlData)
}
