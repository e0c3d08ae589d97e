/*
 * Turns room number picker interactions into tracker events, each with a fixed event name and
 * string parameters. Every value is sent as text, so booleans arrive as "true" or "false".
 */
package app.roomnumber

import app.analytics.Tracker
import app.domain.hotel.HotelRoom
import app.sorting.SortOrder

class RoomNumberPickerAnalytics(
    private val tracker: Tracker,
) : RoomNumberPickerTracker {
    override fun trackRoomNumberPickerSelect(
        roomNumber: String,
        isPastStayRoom: Boolean,
        inPastStaysSection: Boolean,
    ) {
        // The section shows where the tap happened, which is separate from whether the room itself
        // was a past stay.
        val section = if (inPastStaysSection) {
            "slept_here"
        } else {
            "specific_floor"
        }
        tracker.trackEvent(
            "room_number_picker_select",
            mapOf(
                "room_number" to roomNumber,
                "isPastRoom" to isPastStayRoom.toString(),
                "section" to section,
            ),
        )
    }

    override fun trackPreviousRoomsViewed(
        previousStayedRooms: List<HotelRoom>
    ) {
        // Room numbers are joined with commas and no spaces, so rooms 101 and 205 give "101,205".
        val pastRoomsNumbers = previousStayedRooms.joinToString(",") { it.number }
        tracker.trackEvent(
            "view_room_number_picker",
            mapOf(
                "past_rooms" to pastRoomsNumbers
            ),
        )
    }

    /**
     * Sends the chosen sort order's method text under the details key.
     */
    override fun trackRoomSelected(method: SortOrder) {
        tracker.trackEvent(
            "select_room",
            mapOf(
                "details" to method.method,
            ),
        )
    }

    override fun trackRoomNumberSelected(roomNumber: String) {
        tracker.trackEvent(
            "select_room_number",
            mapOf(
                "details" to roomNumber,
            ),
        )
    }

    companion object
}
