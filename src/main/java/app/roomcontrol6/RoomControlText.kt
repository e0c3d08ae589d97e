/*
 * Groups the room-control tab titles and feedback title; the default values are lookup keys that
 * RoomControlTextLocalizer resolves into a copy holding the fetched strings.
 */
package app.roomcontrol6

data class RoomControlText(
    val tabClimate: String = "room_controls.climate.tab_title",
    val tabColors: String = "room_controls.rgblighting.tab_title",
    val tabLights: String = "room_controls.normallighting.tab_title",
    val tabCurtains: String = "room_controls.curtains.tab_title",
    val tabBlinds: String = "room_controls.blinds.tab_title",
    val tabMoods: String = "room_controls.moods.tab_title",
    val feedback: String = "room_controls.feedback_title",
)
