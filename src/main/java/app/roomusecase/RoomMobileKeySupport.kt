package app.roomusecase

import app.checkin4.ReservationDetails
import app.reservation.usecase2.GetReservationDetails
import app.tresult.TResult
import app.tresult.runCatching
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class RoomMobileKeySupport constructor(
    private val getReservation: GetReservationDetails
) {
    /**
     * Checks the room number against the room ranges of the reservation's hotel
     *
     * @param [roomNumber] a string given by the user to generate an mobile key for
     * @param [reservationId] the reservation of the mobile key that is being issued
     * @return [TResult] the result will be true if the room number is in none of the room ranges
     * the result will be false if the room number is in one of the room ranges
     * the result will be failure if fetching the reservation failed
     */
    suspend operator fun invoke(
        roomNumber: String,
        reservationId: ReservationID
    ): TResult<Boolean> = getReservation
        .getReservationDetails(reservationId)
        .runCatching {
            isRoomInReservationRange(roomNumber, this)
        }

    /**
     * True when the room number lies in no range. A non-numeric number such as "12A" returns true
     * from the whole function inside the lambda, so it counts as outside every range. With no
     * ranges, none also gives true.
     */
    internal fun isRoomInReservationRange(roomNumber: String, reservation: ReservationDetails) =
        reservation.hotelDetails.checkInOutConfiguration
            .excludedRoomsForMobilePhoneAccess
            .none { it.contains(roomNumber.toIntOrNull() ?: return true) }
}
