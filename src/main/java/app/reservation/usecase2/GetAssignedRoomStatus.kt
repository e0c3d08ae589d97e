/*
 * Reports the VCI status of a reservation's assigned room and never returns a failure. Ralbelor
 * ids query the reservation API, and Amadeus ids produce an unsupported Failure.
 */
package app.reservation.usecase2

import app.checkin4.VciStatus
import app.reservation.api.ReservationApi
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class GetAssignedRoomStatus(
    private val ralbelorReservationRepository: ReservationApi
) {
    suspend fun getRoomStatus(reservationId: ReservationID, roomNumber: String): VciStatus {
        val status = when (reservationId) {
            is ReservationID.Ralbelor -> ralbelorReservationRepository.getAssignedRoomStatus(reservationId.id)
            is ReservationID.Amadeus -> TResult.Failure(UnsupportedOperationException())
        }

        // A failed lookup and an Amadeus id both end as NOT_VCI, so a caller cannot tell the two
        // cases apart.
        return when (status) {
            is TResult.Success -> status.value
            is TResult.Failure -> VciStatus.NOT_VCI
        }
    }
}
