/*
 * Picks one free room for a returning guest by trying a fixed order of matches against the
 * previously assigned room, and tags the pick with the rule that chose it. The previous room's
 * attributes, floor and view come from the injected GetAvailableRooms lookup for the reservation's
 * hotel. If that lookup fails or does not list the room, previousRoom is null and the attribute
 * rules are skipped.
 */
package app.reservation.usecase2

import app.checkin4.RecommendedHotelRoom
import app.checkin4.RecommendedRoomReason
import app.checkin4.ReservationDetails
import app.domain.hotel.HotelRoom
import app.domain.hotel.RoomAttribute
import app.roomusecase.GetAvailableRooms
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.safeRunAsync

class GetRecommendedRoom(
    private val getAllRooms: GetAvailableRooms,
) {

    suspend fun recommend(
        availableRooms: List<HotelRoom>,
        previousReservation: ReservationDetails,
    ): TResult<RecommendedHotelRoom> = TResult.safeRunAsync {

        // An exact room-number match is returned before the extra room lookup is made, so that
        // case needs no second call.
        availableRooms.firstOrNull { it.number == previousReservation.assignedRoom }?.also {
            return@safeRunAsync RecommendedHotelRoom(
                room = it,
                reason = RecommendedRoomReason.SAME,
            )
        }

        // getOrNull turns a failed lookup into null, so a lookup error does not fail the
        // recommendation.
        val allRooms = getAllRooms(previousReservation.hotelDetails).getOrNull()
        val previousRoom = allRooms?.firstOrNull { it.number == previousReservation.assignedRoom }

        // QUIET is checked before CLOSE_TO_ELEVATOR, so a previous room with both attributes gets
        // a quiet room whenever one is free.
        if (previousRoom?.attributes?.contains(RoomAttribute.QUIET) == true) {
            val quietRooms = availableRooms.filter { it.attributes.contains(RoomAttribute.QUIET) }
            if (quietRooms.isNotEmpty()) {
                return@safeRunAsync RecommendedHotelRoom(
                    room = quietRooms.random(),
                    reason = RecommendedRoomReason.QUIET,
                )
            }
        }

        if (previousRoom?.attributes?.contains(RoomAttribute.CLOSE_TO_ELEVATOR) == true) {
            val elevatorRooms = availableRooms.filter { it.attributes.contains(RoomAttribute.CLOSE_TO_ELEVATOR) }
            if (elevatorRooms.isNotEmpty()) {
                return@safeRunAsync RecommendedHotelRoom(
                    room = elevatorRooms.random(),
                    reason = RecommendedRoomReason.CLOSE_TO_ELEVATOR,
                )
            }
        }

        // Example: with a previous room on floor 3 with view V, a free floor-3 room with view V
        // beats any other floor-3 room, which beats any other room with view V.
        val sameFloorAndView = availableRooms.filter { it.floor == previousRoom?.floor && it.view == previousRoom.view }
        if (sameFloorAndView.isNotEmpty()) {
            return@safeRunAsync RecommendedHotelRoom(
                room = sameFloorAndView.random(),
                reason = RecommendedRoomReason.SAME_FLOOR_AND_VIEW,
            )
        }

        // When previousRoom is null, this filter and the next one compare against null.
        val sameFloor = availableRooms.filter { it.floor == previousRoom?.floor }
        if (sameFloor.isNotEmpty()) {
            return@safeRunAsync RecommendedHotelRoom(
                room = sameFloor.random(),
                reason = RecommendedRoomReason.SAME_FLOOR,
            )
        }

        val sameView = availableRooms.filter { it.view == previousRoom?.view }
        if (sameView.isNotEmpty()) {
            return@safeRunAsync RecommendedHotelRoom(
                room = sameView.random(),
                reason = RecommendedRoomReason.SAME_VIEW,
            )
        }

        // Reached only when no rule matched; random() throws if availableRooms is empty.
        return@safeRunAsync RecommendedHotelRoom(
            room = availableRooms.random(),
            reason = RecommendedRoomReason.RANDOM,
        )
    }
}
