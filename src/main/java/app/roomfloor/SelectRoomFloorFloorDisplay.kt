/*
 * Holds one floor row: its number, label, flags and event.
 */
package app.roomfloor

data class SelectRoomFloorFloorDisplay(
    val enabled: Boolean,
    val isSelected: Boolean,
    val event: SelectRoomFloorEvent,

    val floor: Int,
    val floorText: String,
)
