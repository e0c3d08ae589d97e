/*
 * Map-backed SerializersModule whose registries arrive fully built through the constructor. A
 * contextual lookup maps the class to a factory, which builds the serializer from the
 * type-argument serializers. A polymorphic lookup first checks the base class's name-keyed map and
 * then falls back to that base class's default deserializer provider.
 */
package serialization.modules

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

class SerializersModuleImpl(
        private val class2ContextualFactory: Map<KClass<*>, ContextualFactory>,
        @JvmField val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
        private val polyBase2DefaultSerializerProvider: Map<KClass<*>, PolymorphicSerializerProvider<*>>,
        private val polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
        private val polyBase2DefaultDeserializerProvider: Map<KClass<*>, PolymorphicDeserializerProvider<*>>
) : SerializersModule() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getContextual(
            kClass: KClass<T>,
            typeArgumentsSerializers: List<KSerializer<*>>
    ): KSerializer<T>? {
        // A class with no registered factory yields null without calling anything.
        val factory = class2ContextualFactory[kClass] ?: return null
        // The cast checks only that the result is a KSerializer. T is erased, so its element type
        // is not verified here.
        return factory.create(typeArgumentsSerializers) as? KSerializer<T>
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getPolymorphic(baseClass: KClass<in T>, serializedClassName: String?): DeserializationStrategy<T>? {
        // The name may be null and is used as the key as it stands. A missing base-class map or a
        // missing name gives null here.
        val serializer = polyBase2NamedSerializers[baseClass]?.get(serializedClassName) as? KSerializer<T>
        if (serializer != null) {
            return serializer
        }

        // no serializer registered under this name: ask the base class's default provider
        val defaultProvider = polyBase2DefaultDeserializerProvider[baseClass] as? PolymorphicDeserializerProvider<T>

        // This is null when the base class has no default provider. Otherwise the provider
        // receives the name, even when it is null, and decides the result.
        return defaultProvider?.invoke(serializedClassName)
    }


}
