package app.trie

import checks.assert

/**
 * Base implementation for trie node iterators.
 *
 * [K] the type of keys contained in the entries encountered in this iterator
 * [V] the type of values associated with the [K] keys encountered in this iterator
 * [T] the type of value returned by this iterator
 *
 * This iterator can be seen as list of lists (of arbitrary size). At the top we have the nodes. The nodes are composed
 * of entries (and possibly other nodes). Indeed, nodes can be empty, contain 1 or multiple entries and/or other nodes.
 * While iterating the iterator gravitate around the current node;
 * [hasMoreEntries] indicated if there are other entries in the current node.
 * [next] return the current entry in the node and move the iterator to the next entry.
 * Once the iterator handled all the entries of the node it can move to the next node using
 * [moveToNextNode].
 */
internal abstract class TrieNodeBaseIterator<K, V, T> internal constructor() : Iterator<T> {
    /**
     * Until reset or initPath runs, dataSize 0 keeps hasNext false.
     */
    private var buffer: Array<Any?> = TrieNode.EMPTY.buffer
    private var dataSize: Int = 0
    protected var index: Int = 0

    /** Returns true if there are other entries in the current node. */
    fun hasMoreEntries(): Boolean {
        // dataSize counts buffer slots, not entries: each entry takes a key slot and a value slot,
        // so two entries give 4.
        return index < dataSize
    }

    /** The key of the current entry. */
    @Suppress("UNCHECKED_CAST")
    fun currentKey(): K {
        assert(hasMoreEntries())
        return buffer[index] as K
    }

    /**
     * Returns true if there are other nodes coming. In this case you can safely call [currentNode], false otherwise.
     */
    fun hasMoreNodes(): Boolean {
        // Nodes sit after all entries, so nodes may only be visited once the entry slots are used
        // up.
        assert(index >= dataSize)
        return index < buffer.size
    }

    /** Returns the current node. */
    @Suppress("UNCHECKED_CAST")
    fun currentNode(): TrieNode<out K, out V> {
        assert(hasMoreNodes())
        return buffer[index] as TrieNode<K, V>
    }

    /** Moves to the next node. */
    fun moveToNextNode() {
        assert(hasMoreNodes())
        ++index
    }

    /** Moves the iterator to the next key / value pair. */
    fun moveToNextEntry() {
        assert(hasMoreEntries())
        // Skips both the key slot and the value slot of one entry.
        index += 2
    }

    protected fun getBuffer(): Array<Any?> {
        return buffer
    }

    /**
     * To start on an entry, index should be even and below dataSize; to start on a node, it should
     * be at least dataSize.
     */
    fun initPath(
        buffer: Array<Any?>,
        dataSize: Int,
        index: Int,
    ) {
        this.buffer = buffer
        this.dataSize = dataSize
        this.index = index
    }

    fun reset(
        buffer: Array<Any?>,
        dataSize: Int,
    ) {
        initPath(buffer, dataSize, 0)
    }

    /**
     * Covers only the current node's entries; descending into child nodes is left to the caller
     * through the node methods.
     */
    override fun hasNext(): Boolean {
        return hasMoreEntries()
    }
}
