/*
 * Holds one shared SerializersModule whose five registries are all empty, so every lookup on it
 * returns null.
 */
package serialization.modules

object EmptyModuleHolder {
    private val EMPTY_MODULE: SerializersModule = SerializersModuleImpl(
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap()
    )

    fun getEmptyModule(): SerializersModule {
        return EMPTY_MODULE
    }
}
