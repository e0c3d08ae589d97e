package app.roomcontrol4

import app.domain.hotel.FanSpeed

/**
 * Pairs a fan speed with its title and a separate integer rotation speed.
 */
data class RoomControlFansDisplay(
    val title: String,
    val fanSpeed: FanSpeed,
    val rotationSpeed: Int
)
