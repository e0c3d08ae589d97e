/*
 * Builds the check-in room picker display from a reservation's previously stayed rooms and its
 * available rooms. map puts together a title, category buttons, one flat list of items and a
 * button label. When previously stayed rooms exist, both the buttons and the list start with a
 * previous-stays section, followed by one entry per floor. A room's floor is the first two
 * characters of its room number, so each number must begin with characters that parse as an
 * integer. All text comes from translate, with [ROOM] and [FLOOR] placeholders filled in.
 */
package mapper5

import app.domain.hotel.HotelRoom
import ordinal.OrdinalMapper
import hotel.reservation.ReservationWithAvailableRooms
import roomselection.RoomSelectionCategoryButtonDisplay
import roomselection.RoomSelectionDisplay
import roomselection.RoomSelectionListItem
import app.translate.Translate

class CheckinSelectRoomSelectorDisplayMapper(private val translate: Translate, private val ordinalMapper: OrdinalMapper) {
    /**
     * The previous-stays section comes before the floor sections in listItems. The button label
     * and roomSelected both depend only on whether selectedRoom is non-null, not on whether that
     * number exists in either list.
     */
    suspend fun map(reservationWithRooms: ReservationWithAvailableRooms, selectedCategory: String? = null, selectedRoom: String? = null): RoomSelectionDisplay =
        RoomSelectionDisplay(
            title = translate.translate("checkin_select_room.pick_number.title"),
            categories = getCategoryList(reservationWithRooms.previousStayedRooms, reservationWithRooms.availableRooms, selectedCategory),
            listItems = getSortedPreviousStayedRoomsSection(reservationWithRooms.previousStayedRooms, selectedRoom) +
                    getSortedRoomAndFloorList(reservationWithRooms.availableRooms, selectedRoom),
            buttonText = selectedRoom?.let { translate.translate("checkin_select_room.pick_number.button_room", "[ROOM]" to it) } ?: translate.translate("checkin_select_room.pick_number.button_no_room"),
            roomSelected = selectedRoom != null
        )


    /**
     * With no selectedCategory, previous stays is preselected if it exists. Otherwise the first
     * floor, which is the lowest, is preselected. For example, with no previous rooms and floors
     * "02" and "05", only "02" starts selected.
     */
    private suspend fun getCategoryList(
        previousStayedRooms: List<HotelRoom>,
        availableRooms: List<HotelRoom>,
        selectedCategory: String?
    ): List<RoomSelectionCategoryButtonDisplay> =
        listOfNotNull(
            if (previousStayedRooms.isNotEmpty())
                RoomSelectionCategoryButtonDisplay(
                    "previousStays",
                    translate.translate("checkin_select_room.pick_number.past_room_title"),
                    selectedCategory == "previousStays" || selectedCategory == null
                )
            else null
        ) +
            getFloorNumbers(availableRooms).mapIndexed { index, floorNumber ->
                RoomSelectionCategoryButtonDisplay(
                    floorNumber,
                    translate.translate(
                        "checkin_select_room.pick_number.floor_category",
                        "[FLOOR]" to ordinalMapper.toOrdinal(floorNumber.toInt())
                    ),
                    selectedCategory == floorNumber || (selectedCategory == null && index == 0 && previousStayedRooms.isEmpty())
                )
            }

    /**
     * The list header shows the raw two-character floor, such as "03". The category button for the
     * same floor shows the ordinal of its integer value instead.
     */
    private suspend fun getFloors(floorNumbers: List<String>): List<RoomSelectionListItem.Floor> =
        floorNumbers.map {
            RoomSelectionListItem.Floor(
                name = translate.translate("checkin_select_room.pick_number.floor", "[FLOOR]" to it),
                number = it
            )
        }

    /**
     * Sorting happens before distinct, which keeps the first copy of each value and leaves the
     * order unchanged. Room numbers 1204, 0310 and 1201 give "12", "03", "12", then "03", "12",
     * "12", then "03", "12". A non-numeric prefix makes toInt throw.
     */
    private fun getFloorNumbers(rooms: List<HotelRoom>): List<String> =
        rooms.map { it.number.take(2) }.sortedBy { it.toInt() }.distinct()

    /**
     * Rooms are sorted as strings, not as numbers. EmptyItem closes the section after the last
     * room.
     */
    private suspend fun getSortedPreviousStayedRoomsSection(previousStayedRooms: List<HotelRoom>, selectedRoomNumber: String?): List<RoomSelectionListItem> {
        if (previousStayedRooms.isEmpty()) return emptyList()

        return listOf(
            RoomSelectionListItem.PreviousStays(
                id = "previousStays",
                name = translate.translate("checkin_select_room.pick_number.past_room_title"),
                tag = translate.translate("checkin_select_room.pick_number.past_room_new_tag")
            )
        ) + previousStayedRooms.sortedBy { it.number }
            .map { room ->
                RoomSelectionListItem.Room(
                    number = room.number,
                    view = room.view?.name,
                    isSelected = room.number == selectedRoomNumber,
                    isPreviousStayRoom = true
                )
            } + RoomSelectionListItem.EmptyItem
    }

    private suspend fun getSortedRoomAndFloorList(rooms: List<HotelRoom>, selectedRoomNumber: String?): List<RoomSelectionListItem> {
        val items = mutableListOf<RoomSelectionListItem>()
        items.addAll(getFloors(getFloorNumbers(rooms)))
        // Each floor's rooms are inserted directly after that floor's entry
        val iterator = items.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            for (room in rooms) {
                if (item is RoomSelectionListItem.Floor && item.number == room.number.take(2)) {
                    iterator.add(
                        RoomSelectionListItem.Room(
                            number = room.number,
                            view = room.view?.name,
                            isSelected = room.number == selectedRoomNumber
                        )
                    )
                }
            }
        }
        return items
    }

    companion object {}
}
