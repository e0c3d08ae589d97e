/*
 * Asks RoomPairingApi to pair the reservation's assigned room with the chosen mood code and an
 * optional nevayaCloudId, returning the call's TResult unchanged.
 */
package app.roomcontrol2

import app.checkin4.ReservationDetails
import app.roomcontrol.data.RoomPairingApi
import app.tresult.TResult

class RoomControlSubmitter(
    private val roomControlRepository: RoomPairingApi,
) {
    suspend fun submit(
        reservationDetails: ReservationDetails,
        moodCode: String,
        nevayaCloudId: String?,
    ): TResult<Unit> {
        // A missing assigned room is sent as an empty string, and a null nevayaCloudId is
        // forwarded as null.
        return roomControlRepository.pairRoom(
            hotelCode = reservationDetails.hotelDetails.hotel.code,
            roomNumber = reservationDetails.assignedRoom ?: "",
            code = moodCode,
            nevayaCloudId = nevayaCloudId,
        )
    }
}
