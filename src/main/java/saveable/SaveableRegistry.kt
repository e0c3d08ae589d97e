package saveable

/**
 * Gives each registered provider's value when the state is saved, and hands back the values that
 * were restored, key by key.
 */
interface SaveableRegistry {
    fun canBeSaved(value: Any): Boolean

    fun consumeValue(key: String): Any?

    fun registerProvider(key: String, valueProvider: ValueProvider): RegisteredEntry

    fun saveAll(): Map<String, List<Any?>>
}

/** Produces the value to save for a key. */
typealias ValueProvider = () -> Any?

/** A provider registration; unregister() takes the provider out again. */
interface RegisteredEntry {
    fun unregister()
}
