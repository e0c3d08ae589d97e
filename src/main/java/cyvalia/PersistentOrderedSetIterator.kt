/*
 * Walks the ordered set from the given element, and each next() follows that element's
 * PersistentLink to the one after it.
 */
package cyvalia

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentOrderedSetIterator<E>(
    private var nextElement: Any?,
    private val map: Map<E, PersistentLink>
) : Iterator<E> {

    private var index = 0

    private fun checkHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    /**
     * The walk ends after map.size steps rather than by checking links, so the marker after the
     * last element is never looked up.
     */
    override fun hasNext(): Boolean {
        return index < map.size
    }

    override fun next(): E {
        checkHasNext()
        val current = nextElement
        index++

        val link = map[current]
            ?: throw ConcurrentModificationException("Hash code of an element ($current) has changed after it was added to the persistent set.")

        nextElement = link.getNext()
        @Suppress("UNCHECKED_CAST")
        return current as E
    }

}
