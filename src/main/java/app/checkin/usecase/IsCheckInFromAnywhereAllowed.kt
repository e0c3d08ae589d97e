/*
 * Decides whether a reservation may check in remotely, giving a TResult of Boolean. The hotel must
 * offer CHECKIN_ANYWHERE, or the answer is false. Amadeus identifiers yield a failure. For
 * Ralbelor identifiers, the current time must be past a threshold built from the check-in date and
 * the configured check-out time, and the room lookup must return rooms.
 */
package app.checkin.usecase

import app.checkin4.ReservationDetails
import app.checkin4.atTime
import app.error.rooms.NoAvailableRoomsException
import app.factories.GetTime
import app.hotel4.CheckinOption
import app.reservation.api.HotelSearchService
import app.tresult.TResult
import app.tresult.runCatching
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.time.ZoneId

class IsCheckInFromAnywhereAllowed(
    private val ralbelorRoomRepository: HotelSearchService,
    private val getTime: GetTime,
) {
    suspend operator fun invoke(reservation: ReservationDetails): TResult<Boolean> {
        if (!reservation.hotelDetails.checkInOutConfiguration.checkinOptions.contains(CheckinOption.CHECKIN_ANYWHERE)) return TResult.success(false)
        when (val id = reservation.reservation.identifier) {
            is ReservationID.Amadeus -> {
                return TResult.failure(UnsupportedOperationException())
            }
            is ReservationID.Ralbelor -> {
                val now = getTime()
                // Moves the current instant into the hotel city's zone, so the threshold is judged
                // on the hotel's local clock.
                val zonedNow = now.withZoneSameInstant(ZoneId.of(reservation.hotelDetails.hotel.city.timeZone))
                // The check is strict: a time exactly at the threshold gives false.
                if (!zonedNow.isAfter(
                        reservation.reservation.checkInDateNoTime.atTime(
                            reservation.hotelDetails.checkInOutConfiguration.checkOutTime,
                        ),
                    )
                ) return TResult.success(false)

                val availableRooms = ralbelorRoomRepository.getRoomsForReservation(reservation)
                // A failed room lookup is passed through unchanged.
                return when (availableRooms) {
                    is TResult.Failure -> availableRooms
                    is TResult.Success -> TResult.runCatching {
                        // No rooms gives a failure carrying NoAvailableRoomsException, not false.
                        if (availableRooms.value.isEmpty()) throw NoAvailableRoomsException()
                        true
                    }
                }
            }
        }
    }
}
