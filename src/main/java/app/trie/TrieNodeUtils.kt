package app.trie

/** Returns a new buffer with the [key]/[value] entry inserted at [entryIndex]. */
internal fun insertEntry(
    buffer: Array<Any?>,
    entryIndex: Int,
    key: Any?,
    value: Any?,
) = insertEntryAt(buffer, entryIndex, key, value)

/** Returns a new buffer with the entry at [entryIndex] removed. */
internal fun removeEntry(
    buffer: Array<Any?>,
    entryIndex: Int,
) = removeEntryAt(buffer, entryIndex)

/** Returns a new buffer with the node at [nodeIndex] removed. */
internal fun removeNode(
    buffer: Array<Any?>,
    nodeIndex: Int,
) = removeNodeAt(buffer, nodeIndex)

/**
 * Returns a new buffer with the entry at [entryIndex] removed and [newNode] placed just before the node
 * that was at [nodeIndex].
 */
internal fun replaceEntryWithNode(
    buffer: Array<Any?>,
    entryIndex: Int,
    nodeIndex: Int,
    newNode: TrieNode<*, *>,
) = replaceEntryWithNodeAt(buffer, entryIndex, nodeIndex, newNode)

/**
 * Returns a new buffer with the node at [nextNodeIndex] removed and the [key]/[value] entry inserted
 * at [entryIndex].
 */
internal fun insertNodeAndEntry(
    buffer: Array<Any?>,
    nextNodeIndex: Int,
    entryIndex: Int,
    key: Any?,
    value: Any?,
) = insertNodeAndEntryAt(buffer, nextNodeIndex, entryIndex, key, value)

/** Returns the five bits of [index] starting at bit [shift]. */
internal fun indexSegment(
    index: Int,
    shift: Int,
) = index shr shift and 0x1f

/** Returns a new buffer with the [key]/[value] entry inserted at [keyIndex]. */
private fun <K, V> insertEntryAt(
    buffer: Array<Any?>,
    keyIndex: Int,
    key: K,
    value: V,
): Array<Any?> {
    // Two extra slots hold the key and value; keyIndex must be even and must not pass the entry
    // area. Example: [k0, v0, N] with keyIndex 2 becomes [k0, v0, k, v, N].
    val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
    // Copy everything that goes before the new entry.
    buffer.copyInto(
        destination = newBuffer,
        destinationOffset = 0,
        startIndex = 0,
        endIndex = keyIndex, // till the keyIndex of the original array
    )
    // Copy everything from the insertion point on, shifted by one entry
    buffer.copyInto(
        destination = newBuffer,
        destinationOffset = keyIndex + 2,
        startIndex = keyIndex,
        endIndex = buffer.size,
    )
    // Insert the new entry
    newBuffer[keyIndex] = key // At this position key is stored
    newBuffer[keyIndex + 1] = value // At this + 1 position value is stored
    return newBuffer
}

/** Returns a new buffer with the entry at [keyIndex] removed. */
private fun removeEntryAt(
    buffer: Array<Any?>,
    keyIndex: Int,
): Array<Any?> {
    // Drops both slots of one entry; everything after it, nodes included, moves back by two.
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
    buffer.copyInto(newBuffer, 0, 0, keyIndex)
    buffer.copyInto(newBuffer, keyIndex, keyIndex + 2, buffer.size)
    return newBuffer
}

/** Returns a new buffer with the node at [nodeIndex] removed. */
private fun removeNodeAt(
    buffer: Array<Any?>,
    nodeIndex: Int,
): Array<Any?> {
    // A node takes a single slot, so the buffer shrinks by one.
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
    buffer.copyInto(newBuffer, 0, 0, nodeIndex)
    buffer.copyInto(newBuffer, nodeIndex, nodeIndex + 1, buffer.size)
    return newBuffer
}

/**
 * Returns a new buffer with the entry at [keyIndex] removed and [newNode] placed just before the node
 * that was at [nodeIndex].
 */
private fun replaceEntryWithNodeAt(
    buffer: Array<Any?>,
    keyIndex: Int,
    nodeIndex: Int,
    newNode: TrieNode<*, *>,
): Array<Any?> {
    // Two entry slots leave and one node slot arrives, hence size - 1.
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
    buffer.copyInto(newBuffer, 0, 0, keyIndex)
    // Copy everything before the 'next node index' apart from the entry we want removed, and put
    // [newNode] at the end of this.
    buffer.copyInto(newBuffer, keyIndex, keyIndex + 2, nodeIndex)
    // With two slots removed before it, nodeIndex - 2 is the slot just before the old node.
    // Example: [k0, v0, k1, v1, N0] with keyIndex 0 and nodeIndex 4 gives [k1, v1, newNode, N0].
    newBuffer[nodeIndex - 2] = newNode
    // Copy everything after the current node index.
    buffer.copyInto(newBuffer, nodeIndex - 1, nodeIndex, buffer.size)
    return newBuffer
}

/**
 * Returns a new buffer with the node at [nodeIndex] removed and the [key]/[value] entry inserted
 * at [keyIndex].
 */
private fun <K, V> insertNodeAndEntryAt(
    buffer: Array<Any?>,
    nodeIndex: Int,
    keyIndex: Int,
    key: K,
    value: V,
): Array<Any?> {
    // One node slot leaves and two entry slots arrive, hence size + 1; keyIndex must not exceed
    // nodeIndex.
    val newBuffer = buffer.copyOf(buffer.size + 1)
    // Must run before the next copy, which overwrites slots nodeIndex and nodeIndex + 1. The node
    // at nodeIndex is not moved, so it is dropped.
    newBuffer.copyInto(newBuffer, nodeIndex + 2, nodeIndex + 1, buffer.size) // copy nodes
    // Opens two slots at keyIndex. Example: [k0, v0, N0, N1] with keyIndex 2 and nodeIndex 2 gives
    // [k0, v0, k, v, N1].
    newBuffer.copyInto(newBuffer, keyIndex + 2, keyIndex, nodeIndex)
    newBuffer[keyIndex] = key
    newBuffer[keyIndex + 1] = value
    return newBuffer
}
