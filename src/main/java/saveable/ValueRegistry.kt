/*
 * Holds values restored from an earlier save and providers registered under string keys, several
 * per key. consumeValue hands restored values back one at a time, and saveAll merges the
 * unconsumed ones with every provider's current output.
 */
package saveable

/**
 * The class is responsible for registering values producers to saveable registry
 * and giving the current snapshot of all the data to be saved
 */
internal class ValueRegistry(
    restored: Map<String, List<Any?>>?,
    private val canBeSaved: (Any) -> Boolean
) : SaveableRegistry {
    private val restoredValues: MutableMap<String, List<Any?>> = restored?.toMutableMap() ?: LinkedHashMap()
    private val valueProviders: MutableMap<String, MutableList<ValueProvider>> = LinkedHashMap()

    override fun registerProvider(key: String, valueProvider: ValueProvider): RegisteredEntry {
        require(key.isNotBlank()) { "Registered key is empty or blank" }

        val list = valueProviders.getOrPut(key)
            {
                arrayListOf()
            }
        list.add(valueProvider)

        return object :
            RegisteredEntry {
            override fun unregister() {
                // The key is put back only while providers remain, so saveAll never writes an
                // empty list for it.
                val list = valueProviders.remove(key)
                list?.remove(valueProvider)
                if (list != null && list.isNotEmpty()) {
                    // if after removing the provider we still have some providers left
                    // we add the list back to the map
                    valueProviders[key] = list
                }
            }
        }
    }

    override fun saveAll(): Map<String, List<Any?>> {
        // Unconsumed restored values survive another save unless a provider overwrites their key.
        val map = restoredValues.toMutableMap()
        valueProviders.forEach { (key, list) ->
            if (list.size == 1) {
                val value = list[0]()
                // With one provider a null result writes nothing, leaving any restored entry in
                // place.
                if (value != null) {
                    check(canBeSaved(value)) { "item can't be saved" }
                    map[key] = listOf(value)
                }
            } else {
                // With several providers nulls are kept, so each position matches its provider.
                map[key] = List(list.size) { index ->
                    list[index]().also { value ->
                        check(value == null || canBeSaved(value)) { "item can't be saved" }
                    }
                }
            }
        }
        return map
    }

    override fun canBeSaved(value: Any) = canBeSaved.invoke(value)

    override fun consumeValue(key: String): Any? =
        restoredValues.remove(key)?.let {
            if (it.isNotEmpty()) {
                // Lists are popped from the front: [a, b, c] returns a and leaves [b, c]; a
                // one-element list drops the key.
                if (it.size > 1) {
                    restoredValues[key] = it.subList(1, it.size)
                }
                it[0]
            } else null
        }
}
