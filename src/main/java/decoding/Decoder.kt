/*
 * Declares the reader that turns encoded input into values. It covers primitive reads, null
 * handling, inline values, and beginStructure for composite values.
 */
package decoding

import serialization.DeserializationStrategy
import serialization.descriptors.SerialDescriptor

public interface Decoder {
    public abstract fun decodeNotNullMark(): Boolean
    /**
     * The Nothing? return type means an implementation can only return null.
     */
    public abstract fun decodeNull(): Nothing?
    public abstract fun decodeBoolean(): Boolean
    public abstract fun decodeByte(): Byte
    public abstract fun decodeShort(): Short
    public abstract fun decodeInt(): Int
    public abstract fun decodeLong(): Long
    public abstract fun decodeFloat(): Float
    public abstract fun decodeDouble(): Double
    public abstract fun decodeChar(): Char
    public abstract fun decodeString(): String
    public fun <T: Any?> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T 
        {
            return deserializer.deserialize(this)
        }

    public abstract fun decodeInline(descriptor: SerialDescriptor): Decoder
    public abstract fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder
}
