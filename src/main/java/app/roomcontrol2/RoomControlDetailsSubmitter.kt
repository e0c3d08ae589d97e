/*
 * Asks RoomPairingApi to unpair the reservation's assigned room at its hotel and hands the
 * resulting TResult straight back to the caller.
 */
package app.roomcontrol2

import app.checkin4.ReservationDetails
import app.roomcontrol.data.RoomPairingApi
import app.tresult.TResult

class RoomControlDetailsSubmitter(
    private val roomControlRepository: RoomPairingApi,
) {
    suspend fun submit(
        reservationDetails: ReservationDetails,
    ): TResult<Unit> {
        // With no assigned room, the call is still made, with an empty room number.
        return roomControlRepository.unpairRoom(
            hotelCode = reservationDetails.hotelDetails.hotel.code,
            roomNumber = reservationDetails.assignedRoom ?: "",
        )
    }
}
