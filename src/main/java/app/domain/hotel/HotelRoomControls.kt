package app.domain.hotel

/**
 * Details about possible in-room control configurations
 * @property hotelRooms range of hotel rooms the room controls apply to, if present
 * @property minTemperature minimum temperature
 * @property maxTemperature maximum temperature
 * @property defaultTemperature default temperature for the room
 * @property fanSpeeds list of possible fan speeds
 */
data class HotelRoomControls(
    val hotelRooms: IntRange?,
    val minTemperature: Float,
    val maxTemperature: Float,
    val defaultTemperature: Float,
    val fanSpeeds: List<FanSpeed>
)
