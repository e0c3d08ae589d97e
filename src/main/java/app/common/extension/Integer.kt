package app.common.extension

import java.util.Locale

fun IntRange.mapRange(number: Int, target: IntRange): Int {
    // Only the span widths are used, not the range starts: 5 in 0..10 mapped to 0..100 gives 50.
    return (number.toFloat() / (this.last - this.first)
            * (target.last - target.first)).toInt()
}

fun Int.groupDigits(locale: Locale): String {
    return this
        .toString()
        .trim()
        .removePrefix("-")
        .reversed()
        .chunked(3) // Splits the digits in groups of three elements, from the last one
        .joinToString(groupingSeparator(locale))
        .reversed()
        .let { if (this < 0) "-$it" else it }
        .trim()
}

fun Long.clampNonNegative(): Long = if (this >= 0L) this else 0L
