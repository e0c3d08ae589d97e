package app.trie

import checks.assert

/**
 * An iterator implementing the trie's key/value iteration strategy and returning a single mutable map entry
 * bound to its parent iterator.
 *
 * @param K the type of keys contained in the entries encountered in this iterator
 * @param V the type of values associated with the [K] keys encountered in this iterator
 * @param parentIterator the iterator the returned entries are bound to
 */
internal class BuilderEntryIterator<K, V>(
    private val parentIterator: ConversationSender<K, V>,
) : TrieNodeBaseIterator<K, V, MutableMap.MutableEntry<K, V>>() {
    /** The iterated map entry */
    override fun next(): MutableMap.MutableEntry<K, V> {
        assert(hasMoreEntries())
        // Step first, then read the pair just passed: key at index - 2, value at index - 1.
        index += 2

        // hasMoreEntries returned true, so we know next element is of type T.
        @Suppress("UNCHECKED_CAST")
        val key = getBuffer()[index - 2] as K
        @Suppress("UNCHECKED_CAST")
        val value = getBuffer()[index - 1] as V
        // Unlike MapEntryIterator, each entry also carries parentIterator, so it stays tied to the
        // iterator that produced it.
        return BuilderMapEntry(parentIterator, key, value)
    }
}
