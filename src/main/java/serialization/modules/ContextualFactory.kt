/*
 * Abstract factory that builds a serializer from the serializers of a type's type arguments.
 */
package serialization.modules

import kotlinx.serialization.KSerializer

sealed class ContextualFactory {
    abstract fun create(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>

}
