/*
 * Declares a suspending lookup of a payment method by hotel and reservation codes.
 */
package app.reservation

import app.tresult.TResult
import payment4.PaymentMethod

interface ReservationSource {
    suspend fun fetchReservation(hotelCode: String, reservationCode: String): TResult<PaymentMethod>
}
