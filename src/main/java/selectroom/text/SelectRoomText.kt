/*
 * Defaults are translation keys; converting with toGenerated and fetching resolves each key into
 * its display text.
 */
package selectroom.text

data class SelectRoomText(
    val title: String = "checkin_select_room.title",
    val viewButton: String = "checkin_select_room.view_button",
    val roomButton: String = "checkin_select_room.room_button",
    val primaryButton: String = "checkin_select_room.select_button",
    val tag: String = "checkin_select_room.tag",
)
