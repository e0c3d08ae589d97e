/*
 * Converts between colours and positions along an evenly spaced list of colour stops. colorAt
 * takes a percentage, finds the two neighbouring colours and blends them with ArgbEvaluator.
 * nearestBlend works the other way and returns a fraction, not a percentage. It picks the stop
 * whose colour is closest to the input, then moves its position toward a neighbour in proportion
 * to the colour distances, calling colorAt to pick between two candidates.
 */
package gradient

import android.animation.ArgbEvaluator
import app.ui.extensions.clampInt
import app.ui.extensions.lerpFloat
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class ColorGradient(private val colors: IntArray) {
    private data class Item(val value: Int, val position: Float)
    private data class DeviationMatch(
        val item: Item,
        val deviation: Float,
        val previousItem: Item?,
        val nextItem: Item?,
    )

    /**
     * Stop i sits at i / size, so the last stop never reaches 1. For example, 4 colours get
     * positions 0, 0.25, 0.5 and 0.75.
     */
    private val stops = colors.mapIndexed { index, color ->
        Item(color, index.toFloat() / colors.size)
    }

    private val evaluator = ArgbEvaluator()

    /**
     * The mean absolute difference across the A, R, G and B bytes, ranging from 0 to 255. For
     * example, opaque black against opaque white gives (0 + 255 * 3) / 4 = 191.25.
     */
    private fun colorDistance(c1: Int, c2: Int): Float {
        val r1 = (c1 shr 16) and 0xFF
        val g1 = (c1 shr 8) and 0xFF
        val b1 = c1 and 0xFF
        val a1 = (c1 shr 24) and 0xFF
        val r2 = (c2 shr 16) and 0xFF
        val g2 = (c2 shr 8) and 0xFF
        val b2 = c2 and 0xFF
        val a2 = (c2 shr 24) and 0xFF
        return (abs(r1 - r2) + abs(g1 - g2) + abs(b1 - b2) + abs(a1 - a2)) / 4f
    }

    private fun interpolateMatch(
        match: DeviationMatch,
        color: Int,
        other: Item,
    ): Float {
        val total = match.deviation + colorDistance(color, other.value)
        // Gives the share of the way toward the other stop. For example, a deviation of 10 and a
        // distance of 30 give r = 0.25, and an exact match gives 0. If both distances are 0, r is
        // 0/0, which is NaN.
        val r = match.deviation / total
        return lerpFloat(match.item.position, other.position, r)
    }

    // Finds the stop closest to the given colour and interpolates towards the neighbour that matches it best.
    fun nearestBlend(color: Int): Float {
        val deviations = stops.mapIndexed { index, item ->
            DeviationMatch(
                item,
                colorDistance(item.value, color),
                stops.getOrNull(index - 1),
                stops.getOrNull(index + 1)
            )
        }

        // An empty colour list has no stops and yields 0.
        val bestMatch = deviations.minByOrNull { it.deviation } ?: return 0.0f
        val neighborStop = bestMatch.previousItem ?: bestMatch.nextItem

        return when {
            // An end stop has only one neighbour. A single stop has none, so its own position (0)
            // is returned.
            bestMatch.previousItem == null || bestMatch.nextItem == null -> {
                if (neighborStop != null) {
                    interpolateMatch(bestMatch, color, neighborStop)
                } else {
                    bestMatch.item.position
                }
            }
            else -> {
                val prevRatio = interpolateMatch(bestMatch, color, bestMatch.previousItem!!)
                val nextRatio = interpolateMatch(bestMatch, color, bestMatch.nextItem!!)
                // colorAt expects a percentage, so each fraction is scaled by 100 before sampling.
                // On a tie in distance, nextRatio wins.
                val prevColor = colorAt(prevRatio * 100f)
                val nextColor = colorAt(nextRatio * 100f)
                if (colorDistance(color, prevColor) < colorDistance(color, nextColor)) {
                    prevRatio
                } else {
                    nextRatio
                }
            }
        }
    }

    fun colorAt(percentage: Float): Int {
        // For example, 4 colours at 60% give scaled 2.4, indices 2 and 3 and a ratio of 0.4. At
        // 100% or above, and below 0%, both indices clamp to the same end colour.
        val scaled = colors.size * (percentage / 100f)
        var lowIndex = clampInt(floor(scaled).toInt(), 0, colors.size - 1)
        var highIndex = clampInt(ceil(scaled).toInt(), 0, colors.size - 1)
        val ratio = (scaled - lowIndex) * 100f / (highIndex - lowIndex) / 100f
        // When the indices are equal, ratio divides by zero, but it is not used on this branch.
        return if (highIndex == lowIndex) {
            colors[lowIndex]
        } else {
            evaluator.evaluate(ratio, colors[lowIndex], colors[highIndex]) as Int
        }
    }
}
