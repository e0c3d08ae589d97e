package extensions

/** Linear interpolation across a float range: 0 gives its start, 1 its end. */
fun ClosedFloatingPointRange<Float>.lerpInRange(amount: Float): Float =
    start + amount * (endInclusive - start)
