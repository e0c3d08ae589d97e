/*
 * Tints a MoodShapeDisplay by a fraction. Each colour channel is blended from 41 toward the
 * matching channel of HIGHLIGHT_COLOR, and the background gets a single grey level from the same
 * formula BrightnessColorMapper uses.
 */
package display.control

import android.animation.ArgbEvaluator
import android.graphics.Color
import roomcontrol4.MoodShapeDisplay

class PercentageColorMapper {

    private var evaluator = ArgbEvaluator()

    fun applyPercentage(
        current: MoodShapeDisplay,
        percentage: Float,
    ): MoodShapeDisplay {
        val zero = 41
        // At 0 every channel is 41, and at 1 the channels reach 247, 228 and 145, which are
        // HIGHLIGHT_COLOR's red, green and blue.
        val red = evaluator.evaluate(percentage, zero, (HIGHLIGHT_COLOR shr 16) and 0xFF) as Int
        val blue = evaluator.evaluate(percentage, zero, (HIGHLIGHT_COLOR) and 0xFF) as Int
        val green = evaluator.evaluate(percentage, zero, (HIGHLIGHT_COLOR shr 8) and 0xFF) as Int

        return current.copy(
            colorR = red,
            colorG = green,
            colorB = blue,
            backgroundR = percentage.toBrightnessLevel().toInt(),
            backgroundG = percentage.toBrightnessLevel().toInt(),
            backgroundB = percentage.toBrightnessLevel().toInt(),
        )
    }

    /**
     * Example: 0.2 gives (0.02 + 1) * 65 = 66.3, which is stored as 66, and zero or below gives
     * 58.
     */
    private fun Float.toBrightnessLevel(): Float =
        when {
            this > 0 -> (this * 0.1f + 1f) * 65f
            else -> 41f + 17.5f
        }

    companion object {
        private val HIGHLIGHT_COLOR = Color.rgb(247, 228, 145)
    }
}
