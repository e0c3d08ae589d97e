package display.control

import roomcontrol4.MoodShapeDisplay

/**
 * Moves the blinds' and curtains' mood shape: the waves drift down for 1, up for -1 and settle
 * for 0.
 */
class BlindsMapper {
    fun move(
        display: MoodShapeDisplay,
        direction: Int,
    ): MoodShapeDisplay = display.copy(yOffset = direction.toFloat())
}
