package app.common.extension

import kotlin.math.pow
import kotlin.math.round

/**
 * This function returns the Integer part of the Double
 *
 * ex: 14.467
 * Return: 14
 */
val Double.integerPart
    get() = this.toString().split(".").first()

/**
 * This function returns the Fraction part of the Double,
 * padding a single digit with a trailing zero
 *
 * ex: 14.5
 * Return: 50
 */
val Double.fractionPart
    get() = this.toString().split(".").last().let {
        // A single fraction digit is padded, so 14.5 gives "50", not "5"; longer fractions are
        // returned as they are.
        if (it.length == 1) "${it}0" else it
    }

fun Double?.isNullOrZero(): Boolean = this == null || this == 0.0

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.floatOrZero(): Float = this ?: 0.0f

fun Double.roundToDecimals(numFractionDigits: Int): Double {
    // With 2 digits the factor is 100.0.
    val factor = 10.0.pow(numFractionDigits)
    return round(this * factor) / factor
}
