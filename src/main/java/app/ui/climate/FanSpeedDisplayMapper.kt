/*
 * Builds display models for fan speeds, each with a translated title and a fixed rotation speed.
 * The list method sorts speeds by ordinal and maps each one through the single-speed method,
 * awaiting one translation per speed.
 */
package app.ui.climate

import app.domain.hotel.FanSpeed
import app.roomcontrol4.RoomControlFansDisplay
import app.translate.Translate

class FanSpeedDisplayMapper(
    private val translate: Translate

) {

    /**
     * Orders by enum declaration position, not by rotation speed.
     */
    class SpeedOrderComparator : Comparator<FanSpeed> {
        override fun compare(a: FanSpeed, b: FanSpeed): Int {
            return a.ordinal.compareTo(b.ordinal)
        }
    }

    suspend fun map(speeds: List<FanSpeed>): Map<FanSpeed, RoomControlFansDisplay> {
        // associateWith builds a LinkedHashMap, so keys keep their sorted order, and a duplicated
        // speed yields one entry.
        return speeds.sortedWith(SpeedOrderComparator())
            .associateWith { speed ->
                map(speed)
            }
    }


    suspend fun map(speed: FanSpeed): RoomControlFansDisplay {
        // The when is exhaustive, so a new FanSpeed constant won't compile until a branch is
        // added.
        return when (speed) {
            FanSpeed.OFF -> RoomControlFansDisplay(
                title = translate.translate("room_controls.fan_speed.off"),
                fanSpeed = FanSpeed.OFF,
                rotationSpeed = 0,
            )

            FanSpeed.LOW -> RoomControlFansDisplay(
                title = translate.translate("room_controls.fan_speed.low"),
                fanSpeed = FanSpeed.LOW,
                rotationSpeed = 60,
            )

            FanSpeed.MEDIUM -> RoomControlFansDisplay(
                title = translate.translate("room_controls.fan_speed.medium"),
                fanSpeed = FanSpeed.MEDIUM,
                rotationSpeed = 120,
            )

            FanSpeed.HIGH -> RoomControlFansDisplay(
                title = translate.translate("room_controls.fan_speed.high"),
                fanSpeed = FanSpeed.HIGH,
                rotationSpeed = 200,
            )

            // AUTO shares MEDIUM's rotation speed of 120.
            FanSpeed.AUTO -> RoomControlFansDisplay(
                title = translate.translate("room_controls.fan_speed.auto"),
                fanSpeed = FanSpeed.AUTO,
                rotationSpeed = 120,
            )
        }
    }
}
