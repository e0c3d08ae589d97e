/*
 * Lists every event of the select-floor flow; only SelectFloor carries a value, the floor number.
 */
package app.roomfloor

sealed class SelectRoomFloorEvent {
    data object Back: SelectRoomFloorEvent()
    data object RoomInfo: SelectRoomFloorEvent()
    data object RoomOptions: SelectRoomFloorEvent()
    data class SelectFloor(val floor: Int): SelectRoomFloorEvent()
    data object ConfirmFloor: SelectRoomFloorEvent()
}
