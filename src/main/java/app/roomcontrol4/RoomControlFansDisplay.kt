package app.roomcontrol4

import app.domain.hotel.FanSpeed

/**
 * Pairs a fan speed with its title and a separate integer rotation speed.
 * FanSpeedDisplayMapper sets rotationSpeed from 0 for OFF up to 200 for HIGH.
 */
data class RoomControlFansDisplay(
    val title: String,
    val fanSpeed: FanSpeed,
    val rotationSpeed: Int,
)
