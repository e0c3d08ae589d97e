package floormapper

import app.domain.hotel.Intensity
import checkin.mapper.ExcludedRoomChecker
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.floor.model.CheckinFloorMobileKeySupport
import hotel.reservation.ReservationWithAvailableRooms

/**
 * Tells, per floor, whether any available room lies outside the hotel's ranges of rooms that the
 * mobile key can't open. A hotel with no such ranges supports the key on every floor with rooms.
 */
class FloorSupportMapper(private val excludedRoomChecker: ExcludedRoomChecker) {

    fun map(rooms: ReservationWithAvailableRooms): CheckinFloorMobileKeySupport {
        val excluded = rooms.details.hotelDetails.checkInOutConfiguration.excludedRoomsForMobilePhoneAccess
        fun supported(floor: Intensity) =
            excludedRoomChecker.hasRoomsOutsideExclusion(rooms.availableRooms.filter { it.floor == floor }, excluded)
        return CheckinFloorMobileKeySupport(
            highSupported = supported(Intensity.HIGH),
            lowSupported = supported(Intensity.LOW),
        )
    }
}
