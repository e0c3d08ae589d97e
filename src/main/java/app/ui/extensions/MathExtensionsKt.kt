package app.ui.extensions

import android.graphics.PointF
import kotlin.math.max
import kotlin.math.min
import util.range.ComparableRange

/**
 * Constrain to min/max value.
 */
fun Float.clampFloat(minValue: Float, maxValue: Float): Float {
    // If minValue is greater than maxValue, the result is always minValue.
    return max(minValue, min(maxValue, this))
}

/**
 * Constrain to min/max value.
 */
fun Int.clampInt(minValue: Int, maxValue: Int): Int {
    return max(minValue, min(maxValue, this))
}

/**
 * Basic linear interpolation between two values.
 */
fun Double.lerpDouble(other: Double, amount: Double): Double {
    // An amount of 0 gives this and 1 gives other; amounts outside 0..1 extrapolate. For example,
    // 2.0.lerpDouble(4.0, 0.5) = 3.0.
    return this + amount * (other - this)
}

/**
 * Basic linear interpolation between two values.
 */
fun Float.lerpFloat(other: Float, amount: Float): Float {
    return this + amount * (other - this)
}

/**
 * Basic linear interpolation between two values.
 */
fun ComparableRange<Float>.lerpInRange(amount: Float): Float {
    return this.start + amount * (this.endInclusive - this.start)
}

/**
 * Basic linear interpolation between two values.
 */
fun Int.lerpInt(other: Int, amount: Float): Int {
    // toInt truncates toward zero, so 0.lerpInt(3, 0.5f) gives 1, not 2.
    return (this + amount * (other - this)).toInt()
}

/**
 * Basic linear interpolation between two points.
 */
fun PointF.lerpPoint(other: PointF, amount: Float): PointF {
    return PointF(this.x.lerpFloat(other.x, amount), this.y.lerpFloat(other.y, amount))
}
