/*
 * Names a light zone and records its light type.
 */
package app.roomcontrol.model

data class RoomLightZone(
    val name: String,
    val type: RoomLightType
)
