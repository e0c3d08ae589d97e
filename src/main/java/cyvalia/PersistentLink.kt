package cyvalia

import counter.DeltaCounterHolder

// This class is used for implementation of a linked hash set.
class PersistentLink(
    /**
     * Reference to the previous link.
     */
        private val previous: Any?,
    /**
     * Reference to the next link.
     */
        private val next: Any?
) {
    /**
     * Creates an instance of [PersistentLink] without references to the previous
     * and next links.
     */
    constructor() : this(DeltaCounterHolder.instance, DeltaCounterHolder.instance) {}

    /**
     * Creates an instance of [PersistentLink] with a reference to the previous link, but
     * without a reference to the next one.
     */
    constructor(previous: Any?) : this(previous, DeltaCounterHolder.instance) {}

    /**
     * Checks whether next link is present.
     * @return `true` if the next link is present, `false` otherwise.
     */
     fun hasNext(): Boolean {
        // DeltaCounterHolder.instance marks an absent link. The check is by identity, so a null
        // reference still counts as a present link.
        return next !== DeltaCounterHolder.instance
    }

    /**
     * Checks whether previous link is present.
     * @return `true` if the previous link is present, `false` otherwise.
     */
     fun hasPrevious(): Boolean {
        // Same marker check as hasNext, applied to the previous reference.
        return previous !== DeltaCounterHolder.instance
    }

    /**
     * Returns next link.
     * @return A reference to the next link.
     */
     fun getNext(): Any? {
        return next
    }

    /**
     * Returns previous link.
     * @return A reference to the previous link.
     */
    fun getPrevious(): Any? {
        return previous
    }

    /**
     * Returns a new instance of the [PersistentLink] with the provided reference to the next link.
     * @return A new instance of the [PersistentLink] with the provided reference.
     */
    fun withNext(next: Any?): PersistentLink {
        // Returns a copy and leaves the receiver unchanged, so older set versions that share this
        // link keep their order.
        return PersistentLink(previous, next)
    }

    /**
     * Returns a new instance of the [PersistentLink] with the provided reference to the previous link.
     * @return A new instance of the [PersistentLink] with the provided reference.
     */
    fun withPrevious(previous: Any?): PersistentLink {
        // Keeps next as is. Passing the marker makes this the first link.
        return PersistentLink(previous, next)
    }
}
