/*
 * Bit helpers for a 32-wide trie: 5-bit child slots, one-element leaves and the start offset of
 * the last leaf.
 */
package app.collections.vector

import collections.persistent.PersistentList

internal fun indexSegment(index: Int, shift: Int): Int {
    return (index shr shift) and 0x1f
}

fun <E> emptyVectorIterator(): PersistentList<E> =
        OutletType.Companion.empty()

fun singleLeaf(element: Any?): Array<Any?> {
    val result = arrayOfNulls<Any?>(32)
    result[0] = element
    return result
}

/**
 * For size 70, 69 with the low five bits cleared gives 64.
 */
fun trailingOffset(vectorSize: Int): Int =
        vectorSize.minus(1) and 0x1f.inv()
