/*
 * Declares the room number picker events that callers report: a picker tap, past rooms shown, a
 * room chosen by sort order, and a room number chosen.
 */
package app.roomnumber

import app.domain.hotel.HotelRoom
import app.sorting.SortOrder

interface RoomNumberPickerTracker {
    fun trackRoomNumberPickerSelect(
        roomNumber: String,
        isPastStayRoom: Boolean,
        inPastStaysSection: Boolean,
    )

    fun trackPreviousRoomsViewed(
        previousStayedRooms: List<HotelRoom>,
    )

    fun trackRoomSelected(method: SortOrder)
    fun trackRoomNumberSelected(roomNumber: String)
}
