package app.checkin.selectroom

import app.checkin4.ReservationDetails
import app.domain.hotel.HotelRoom
import model.FeatureCriteria
import selection.FeatureSelection
import selection.RoomSelection

/**
 * The first room choice offered when the check-in states arrive: a floor or a view is preselected
 * only when every available room shares it. A guest who stayed at this hotel before is offered the
 * choice with nothing preselected.
 */
class CheckinRoomSelectionMapper {

    fun map(
        details: ReservationDetails,
        availableRooms: List<HotelRoom>?,
        sameHotelReservations: Boolean,
    ): FeatureSelection {
        val rooms = availableRooms.orEmpty()
        val assigned = rooms.firstOrNull { it.number == details.assignedRoom }
        val floors = rooms.map { it.floor }.distinct()
        val views = rooms.map { it.view?.codes }.distinct()
        val roomSelection = when {
            assigned != null && !sameHotelReservations && floors.size == 1 -> RoomSelection(assigned.floor)
            !sameHotelReservations && floors.size == 1 -> RoomSelection(floors.single())
            else -> null
        }
        val featureCriteria = when {
            assigned != null && !sameHotelReservations && views.size == 1 -> assigned.view?.codes?.let(::FeatureCriteria)
            !sameHotelReservations && views.size == 1 -> views.single()?.let(::FeatureCriteria)
            else -> null
        }
        return FeatureSelection(
            roomSelection = roomSelection,
            featureCriteria = featureCriteria,
            floorSpecified = roomSelection != null,
            viewSpecified = featureCriteria != null,
        )
    }
}
