package app.trie

import checks.assert

/**
 * An iterator implementing the trie's key/value iteration strategy and returning a single map entry.
 *
 * @param K the type of keys contained in the entries encountered in this iterator
 * @param V the type of values associated with the [K] keys encountered in this iterator
 */
internal class MapEntryIterator<K, V> internal constructor() : TrieNodeBaseIterator<K, V, Map.Entry<K, V>>() {
    /** The iterated map entry */
    override fun next(): Map.Entry<K, V> {
        assert(hasMoreEntries())
        // Advancing first puts the entry just passed at index - 2 (key) and index - 1 (value).
        // From index 4 this reads slots 4 and 5 and leaves index at 6.
        index += 2

        // hasMoreEntries returned true, so we know next element is of type T.
        @Suppress("UNCHECKED_CAST")
        val key = getBuffer()[index - 2] as K
        @Suppress("UNCHECKED_CAST")
        val value = getBuffer()[index - 1] as V
        return MapEntry(key, value)
    }
}
