/*
 * Sealed lookup contract. It finds a contextual serializer for a class from its type-argument
 * serializers, or a polymorphic deserializer by base class and serialized name, and returns null
 * when none is found.
 */
package serialization.modules

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

sealed class SerializersModule {
    abstract fun <T : Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>> = emptyList()): KSerializer<T>?
    abstract fun <T : Any> getPolymorphic(baseClass: KClass<in T>, serializedClassName: String?): DeserializationStrategy<T>?

}
