/*
 * The two light kinds a RoomLightZone can have: NORMAL and RGB.
 */
package app.roomcontrol.model

enum class RoomLightType {
    NORMAL, RGB
}
