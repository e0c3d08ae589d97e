package throttle

import app.ui.extensions.clampInt

class Throttler(
    private val minimum: Int,
    private val maximum: Int,
    private val increments: Int,
) {

    private data class Throttle(
        val value: Int,
        val timestamp: Long,
    )

    private infix fun Throttle.subtract(other: Int) = Throttle(
        value = (value - other).clampInt(minimum, maximum),
        timestamp = now(),
    )

    private infix fun Throttle.add(other: Int) = Throttle(
        value = (value + other).clampInt(minimum, maximum),
        timestamp = now(),
    )

    /**
     * Starts at minimum, so the first acquire returns minimum.
     */
    private var current: Throttle = Throttle(
        value = minimum,
        timestamp = now(),
    )

    private fun computeValue(): Int {
        adjust()
        return current.value
    }

    // Drops back after a long idle period, otherwise decays by a third of an increment
    private fun adjust() {
        when {
            shouldReset() -> {
                current = current subtract maximum
            }
            current.value > minimum -> {
                // With increments 10, 10 / 3f = 3.33 truncates to 3 per acquire, clamped at
                // minimum. Increments below 3 give 0, so the value never decays.
                current = current subtract (increments.toFloat() / 3f).toInt()
            }
        }
    }

    /**
     * Idle threshold in milliseconds: with maximum 500, a reset needs more than 1000 ms since the
     * last change.
     */
    private fun shouldReset() = now() - current.timestamp > maximum * 2

    private fun now() = System.currentTimeMillis()

    /**
     * Each call decays the value before returning it, so two back-to-back acquires decay twice.
     */
    fun acquire(): Int {
        return computeValue()
    }

    fun increase() {
        current = current add increments
    }

}
