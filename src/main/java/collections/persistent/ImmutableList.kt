/*
 * Read-only list whose default subList returns a view over the original list rather than a copy.
 * SubList keeps the delegate plus offsets and checks bounds both when it is created and on each
 * get. Nested subList calls rebase onto the same delegate.
 */
package collections.persistent

/**
 * Read-only list that is a part of the persistent collection library.
 */
public interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {
    public override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        return SubList(this, fromIndex, toIndex)
    }

    /** A part of [delegate] from [startIndex] to [endIndex]. */
    private class SubList<out E>(
        private val delegate: ImmutableList<E>,
        private val startIndex: Int,
        private val endIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        override var size: Int
        init {
            checkRangeIndexes(startIndex, endIndex, delegate.size)
            size = endIndex - startIndex
        }

        override fun get(index: Int): E {
            checkElementIndex(index, size)
            return delegate[startIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            checkRangeIndexes(fromIndex, toIndex, size)
            // Offsets add up, so list.subList(2, 8).subList(1, 3) reads the delegate's range 3
            // until 5 directly instead of wrapping one SubList in another.
            return SubList(delegate, startIndex + fromIndex, startIndex + toIndex)
        }
    }
}
