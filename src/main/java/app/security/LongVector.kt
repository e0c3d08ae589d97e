package app.security

/**
 * A value that the app keeps encoded as a fixed table of longs (keys, palettes). Nothing here decodes
 * it: the text form is the encoded vector itself.
 */
class LongVector(val values: LongArray) {
    override fun toString(): String = values.joinToString(separator = ",")
}
