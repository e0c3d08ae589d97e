package cyvalia

import app.trie.PersistentHashMap
import collections.persistent.PersistentSet
import counter.DeltaCounterHolder

class PersistentOrderedSet<E>(

    /**
     * Head of a double-linked list, referencing the first element.
     */
    private val head: Any?,

    /**
     * Tail of a double-linked list, referencing the last element.
     */
    private val tail: Any?,

    /**
     * Underlying hash map with key type E and value type PersistentLink
     * that references the previous and the next links.
     */
    private val nodes: PersistentHashMap<E, PersistentLink>
) : PersistentSet<E>, AbstractSet<E>() {

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <E> getEmpty(): PersistentSet<E> {
            // One shared empty instance serves every element type. It holds no elements, so no
            // element is ever read through the cast.
            return EMPTY as PersistentSet<E>
        }

        /**
         * Head and tail use the same marker that PersistentLink treats as no link.
         */
        private val EMPTY: PersistentSet<Any> =
            PersistentOrderedSet(
                head = DeltaCounterHolder.instance,
                tail = DeltaCounterHolder.instance,
                nodes = PersistentHashMap.empty()
            )
    }

    override val size: Int
        get() = nodes.size

    override fun add(element: E): PersistentSet<E> {

        // element already exists in the set
        if (nodes.containsKey(element))
            // Re-adding an element keeps its original position instead of moving it to the end.
            return this

        // set is empty
        if (isEmpty()) {
            val newNodes = nodes.put(key = element, value = PersistentLink())
            return PersistentOrderedSet(
                head = element,
                tail = element,
                nodes = newNodes
            )
        }

        // field tail contains last element
        @Suppress("UNCHECKED_CAST")
        val lastElement = tail as E

        // Not null because, in a non-empty set, tail always names a key in nodes.
        val lastLink = nodes[lastElement]!!

        // update reference to the next link in the existing tail link
        var newNodes = nodes.put(lastElement, lastLink.withNext(element))

        // update reference to the previous link in the new element
        newNodes = newNodes.put(element, PersistentLink(lastElement))

        return PersistentOrderedSet(
            head = head,
            tail = element,
            nodes = newNodes
        )
    }

    override fun contains(element: E): Boolean {
        return nodes.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentOrderedSetIterator(head, nodes)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentSet<E> {
        val links = nodes[element] ?: return this

        // Neighbours are looked up in newNodes, which lacks element but still holds them.
        var newNodes = nodes.remove(element)

        if (links.hasPrevious()) {
            val previousLink = newNodes[links.getPrevious()]!!
            // update reference to the next link in the previous link
            newNodes = newNodes.put(links.getPrevious() as E, previousLink.withNext(links.getNext()))
        }


        if (links.hasNext()) {
            val nextLink = newNodes[links.getNext()]!!

            // update reference to the previous link in the next link
            newNodes = newNodes.put(links.getNext() as E, nextLink.withPrevious(links.getPrevious()))
        }


        // Removing the first element makes its successor the head. For a, b, c, removing a gives
        // head b. Removing the only element leaves both head and tail as the marker.
        val newHead = if (links.hasPrevious()) {
            head
        } else {
            links.getNext()
        }

        // Removing the last element makes its predecessor the tail. For a, b, c, removing c gives
        // tail b.
        val newTail =
            if (links.hasNext()) {
                tail
            } else {
                links.getPrevious()
            }

        return PersistentOrderedSet(newHead, newTail, newNodes)
    }

}
