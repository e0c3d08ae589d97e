/*
 * Logs one bare bundle event per fan speed change, choosing a fixed event name for each FanSpeed
 * value; no parameters or state are involved.
 */
package app.tracking.roomfan

import app.analytics.Tracker
import app.domain.hotel.FanSpeed

class RoomFanSpeedTracker(private val tracker: Tracker) :
    RoomFanSpeedTracking {

    companion object {
        private const val EVENT_ROOM_CONTROL_FAN_OFF = "room_control_fan_off"
        private const val EVENT_ROOM_CONTROL_FAN_LOW = "room_control_fan_low"
        private const val EVENT_ROOM_CONTROL_FAN_MID = "room_control_fan_mid"
        private const val EVENT_ROOM_CONTROL_FAN_HIGH = "room_control_fan_high"
        private const val EVENT_ROOM_CONTROL_FAN_AUTO = "room_control_fan_auto"
    }

    override fun trackFanSpeed(speed: FanSpeed) {
        // Exhaustive when with no else: a new FanSpeed value fails to compile until it is mapped
        // here; MEDIUM is reported as room_control_fan_mid.
        val name = when (speed) {
            FanSpeed.OFF -> EVENT_ROOM_CONTROL_FAN_OFF
            FanSpeed.LOW -> EVENT_ROOM_CONTROL_FAN_LOW
            FanSpeed.MEDIUM -> EVENT_ROOM_CONTROL_FAN_MID
            FanSpeed.HIGH -> EVENT_ROOM_CONTROL_FAN_HIGH
            FanSpeed.AUTO -> EVENT_ROOM_CONTROL_FAN_AUTO
        }
        tracker.logBundleEvent(name)
    }
}
