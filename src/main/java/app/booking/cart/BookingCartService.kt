/*
 * Declares a suspending contract for reading, paying for and clearing a booking cart identified by
 * its id, with every result wrapped in a TResult.
 */
package app.booking.cart

import app.booking.cart2.BookingCartData
import app.checkin4.RalbelorPaymentStatusResponse
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import app.payment.model.PaymentSession
import app.tresult.TResult

interface BookingCartService {
    suspend fun getCart(cartId: String): TResult<RalbelorPaymentStatusResponse>
    /**
     * A successful TResult may still hold a null list, so callers must handle both a failed result
     * and a missing list.
     */
    suspend fun createPaymentSessions(cartId: String, returnUrl: String): TResult<List<PaymentSession>?>
    suspend fun clearCart(cartId: String): TResult<Unit>
    suspend fun getCartUrl(bookingCartUrlData: BookingCartUrlData): TResult<BookingCartData>
}
