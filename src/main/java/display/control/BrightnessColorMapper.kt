/*
 * Builds a new MoodShapeDisplay from an optional colour and a brightness fraction. Each colour
 * channel is blended from 41 toward that colour's channel, and all three background channels get
 * one grey level worked out from the brightness.
 */
package display.control

import android.animation.ArgbEvaluator
import roomcontrol4.MoodShapeDisplay

class BrightnessColorMapper {

    private var evaluator = ArgbEvaluator()

    fun applyBrightness(
        current: MoodShapeDisplay,
        color: Int?,
        brightness: Float,
    ): MoodShapeDisplay {
        val zero = 41
        // ArgbEvaluator blends the low byte from 41 at brightness 0 up to the colour's channel at
        // 1. A null colour leaves every channel at 41.
        val red = if (color != null) {
            evaluator.evaluate(brightness, zero, (color shr 16) and 0xFF) as Int
        } else {
            zero
        }
        val blue = if (color != null) {
            evaluator.evaluate(brightness, zero, (color) and 0xFF) as Int
        } else {
            zero
        }
        val green = if (color != null) {
            evaluator.evaluate(brightness, zero, (color shr 8) and 0xFF) as Int
        } else {
            zero
        }

        return current.copy(
            colorR = red,
            colorG = green,
            colorB = blue,
            backgroundR = brightness.toBrightnessLevel().toInt(),
            backgroundG = brightness.toBrightnessLevel().toInt(),
            backgroundB = brightness.toBrightnessLevel().toInt(),
        )
    }

    /**
     * Example: 0.5 gives (0.05 + 1) * 65 = 68.25, which is stored as 68. Zero or a negative value
     * gives 58.5, which is stored as 58.
     */
    private fun Float.toBrightnessLevel(): Float =
        when {
            this > 0 -> (this * 0.1f + 1f) * 65f
            else -> 41f + 17.5f
        }

    companion object
}
