package app.trie

import checks.assert

/**
 * An iterator implementing the trie's key/value iteration strategy and returning a single map key.
 *
 * @param K the type of keys contained in the entries encountered in this iterator
 * @param V the type of values associated with the [K] keys encountered in this iterator
 */
internal class KeysIterator<K, V> : TrieNodeBaseIterator<K, V, K>() {
    override fun next(): K {
        assert(hasMoreEntries())

        // After stepping past the entry, its key is at index - 2; the value slot at index - 1 is
        // never read.
        index += 2

        // hasMoreEntries returned true, so we know next element is of type T.
        @Suppress("UNCHECKED_CAST")
        return getBuffer()[index - 2] as K
    }
}
