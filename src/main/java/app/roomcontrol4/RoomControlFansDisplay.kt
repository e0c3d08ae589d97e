package app.roomcontrol4

import app.domain.hotel.FanSpeed

/**
 * FanSpeedDisplayMapper sets rotationSpeed from 0 for OFF up to 200 for HIGH.
 */
class RoomControlFansDisplay(
    val title: String,
    val fanSpeed: FanSpeed,
    val rotationSpeed: Int,
) {

}
