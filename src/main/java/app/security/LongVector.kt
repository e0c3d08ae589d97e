package app.security

/**
 * A value that the app keeps encoded as a vector of longs (keys, palettes). Nothing here decodes
 * it: the text form is the encoded vector itself.
 */
class LongVector(private val values: LongArray) {
    override fun toString(): String = values.joinToString(separator = ",")
}
