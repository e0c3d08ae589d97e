/*
 * Each subclass passes its own RoomControlType to the constructor, so an item's type always
 * matches its class. Blinds and Curtains are singletons and carry no data.
 */
package roomcontrol4

import app.domain.hotel.FanSpeed
import app.mood.MoodConfig

/**
 * One page of the room control pager, as RoomControlDisplayMapper builds it.
 */
sealed class RoomControlItem(val type: RoomControlType) {
    data class Colors(val colorThrottle: Long) : RoomControlItem(RoomControlType.COLORS)

    data class Lights(val colorThrottle: Long) : RoomControlItem(RoomControlType.LIGHTS)

    object Blinds : RoomControlItem(RoomControlType.BLINDS)

    object Curtains : RoomControlItem(RoomControlType.CURTAINS)

    /**
     * min, max and current are kept as given, and nothing here checks that current lies between
     * min and max.
     */
    data class Climate(
        val min: Float,
        val max: Float,
        val current: Float,
        val storedList: List<FanSpeed>,
    ) : RoomControlItem(RoomControlType.CLIMATE)

    data class Moods(val moods: List<MoodConfig>) : RoomControlItem(RoomControlType.MOODS)
}
