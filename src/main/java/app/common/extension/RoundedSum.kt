package app.common.extension

import kotlin.math.pow
import kotlin.math.round

/**
 * Sum a double [Iterable] and round the result
 */
fun Iterable<Double>.sumRounded(decimals: Int): Double {
    // An empty iterable sums to 0.0 before scaling.
    val value = sum()
    val factor = 10.0.pow(decimals)
    return round(value * factor) / factor
}

/**
 * Sum a float [Iterable] and round the result
 */
fun Iterable<Float>.sumRoundedFloat(decimals: Int): Float {
    val value = sum()
    // The factor is computed as a Double, then narrowed to Float; 2 decimals gives 100f.
    val factor = 10.0.pow(decimals).toFloat()
    return round(value * factor) / factor
}
