/*
 * Declares the reader for a structured value's parts. Decoder.beginStructure hands one out.
 * Callers then fetch each element by its descriptor and index, either through the typed
 * decode*Element methods or through a nested deserializer. endStructure closes the structure. Two
 * default methods let implementations opt in to simpler ways of reading.
 */
package decoding

import serialization.DeserializationStrategy
import serialization.descriptors.SerialDescriptor
import serialization.modules.SerializersModule

public interface CompositeDecoder {
    public abstract val serializersModule: SerializersModule
    public abstract fun endStructure(descriptor: SerialDescriptor)
    public abstract fun decodeElementIndex(descriptor: SerialDescriptor): Int

    public fun decodeSequentially(): Boolean 
        {
            return false
        }

    /**
     * Returns -1 unless an implementation overrides it, a value that cannot be mistaken for a real
     * element count.
     */
    public fun decodeCollectionSize(descriptor: SerialDescriptor): Int 
        {
            return -1
        }

    public abstract fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    public abstract fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte

    public abstract fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short

    public abstract fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    public abstract fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long

    public abstract fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float

    public abstract fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double

    public abstract fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char

    public abstract fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    public abstract fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder

    /**
     * previousValue defaults to null when the caller has no earlier value for this element.
     */
    public abstract fun <T: Any?> decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T? = null): T
}
