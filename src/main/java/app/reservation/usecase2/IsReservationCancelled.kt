/*
 * Reports whether a reservation is cancelled by fetching its details with the online-only caching
 * strategy and comparing the returned status to CANCELLED. A failed fetch is passed on unchanged.
 */
package app.reservation.usecase2

import app.checkin4.Reservation
import app.tresult.TResult
import cache.CachingStrategy
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class IsReservationCancelled(
    private val getReservationDetails: GetReservationDetails,
) {
    suspend fun isCancelled(reservationCode: ReservationID): TResult<Boolean> =
        when (
            val reservationResult = getReservationDetails.getReservationDetails(
                reservationCode,
                CachingStrategy.OnlineOnly,
            )
        ) {
            is TResult.Failure -> reservationResult
            is TResult.Success -> {
                // Every status other than CANCELLED yields success(false).
                val isCancelled =
                    reservationResult.value.reservation.status == Reservation.ReservationStatus.CANCELLED
                TResult.success(isCancelled)
            }
        }
}
