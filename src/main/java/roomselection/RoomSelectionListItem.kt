/*
 * Closed set of row kinds for the room list, so a when over them can be exhaustive.
 */
package roomselection

sealed class RoomSelectionListItem {
    data class Floor(
        val name: String,
        val number: String
    ) : RoomSelectionListItem()

    /**
     * Both flags default to false, so callers pass them only for selected or previous-stay rooms.
     */
    data class Room(
        val number: String,
        val view: String?,
        val isSelected: Boolean = false,
        val isPreviousStayRoom: Boolean = false
    ) : RoomSelectionListItem()

    data class PreviousStays(
        val id: String,
        val name: String,
        val tag: String
    ) : RoomSelectionListItem()

    object EmptyItem : RoomSelectionListItem()
}
