package extensions

import app.util4.lerp

/** Linear interpolation across a float range: 0 gives its start, 1 its end. */
fun ClosedFloatingPointRange<Float>.lerpInRange(amount: Float): Float = lerp(start, endInclusive, amount)
