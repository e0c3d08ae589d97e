package serialization

import decoding.Decoder

/**
 * Reads a value of type [T] from a [Decoder].
 */
interface DeserializationStrategy<out T> {
    fun deserialize(decoder: Decoder): T
}
