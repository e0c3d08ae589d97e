/*
 * Contract for reporting a room fan speed change to analytics.
 */
package app.tracking.roomfan

import app.domain.hotel.FanSpeed

interface RoomFanSpeedTracking {

    fun trackFanSpeed(speed: FanSpeed)
}
