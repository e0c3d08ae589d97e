package serialization.modules

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

/** Gives the serializer for a value of a polymorphic base class, or null. */
typealias PolymorphicSerializerProvider<Base> = (value: Base) -> SerializationStrategy<Base>?

/** Gives the deserializer for a serialized class name (null when absent), or null. */
typealias PolymorphicDeserializerProvider<Base> = (className: String?) -> DeserializationStrategy<Base>?
