/*
 * Suspending payment queries: the status of one payment, identified by reservation code and
 * payment reference, and a reservation's detailed balance.
 */
package app.reservation.api

import app.checkin4.PaymentStatus
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.tresult.TResult

interface PaymentService {

    suspend fun getPaymentStatus(
        reservationCode: String,
        paymentReference: String
    ): TResult<PaymentStatus>

    suspend fun getDetailedBalance(reservationDetails: ReservationDetails): TResult<ReservationDetailedBalance>
}
