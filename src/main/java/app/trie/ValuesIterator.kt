package app.trie

import checks.assert

/**
 * An iterator implementing the trie's key/value iteration strategy and returning a single map value.
 *
 * @param K the type of keys contained in the entries encountered in this iterator
 * @param V the type of values associated with the [K] keys encountered in this iterator
 */
internal class ValuesIterator<K, V> internal constructor() : TrieNodeBaseIterator<K, V, V>() {
    override fun next(): V {
        assert(hasMoreEntries())

        // After stepping past the entry, its value is at index - 1; the key slot at index - 2 is
        // never read.
        index += 2

        // hasMoreEntries returned true, so we know next element is of type T.
        @Suppress("UNCHECKED_CAST")
        return getBuffer()[index - 1] as V
    }
}
