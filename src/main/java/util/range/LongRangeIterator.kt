/*
 * Long iterator that returns first, first + step and so on through last, then reports no more
 * elements.
 */
package util.range

internal class LongRangeIterator(first: Long, last: Long, private val step: Long) : LongIterator() {
    private val last = last
    private var hasMore : Boolean = if (step > 0) first <= last else first >= last
    // An empty progression starts at last, so the first call throws
    private var next = if (hasMore) first else this.last

    override fun hasNext(): Boolean = hasMore

    override fun nextLong(): Long {
        val value = next
        // Reaching last ends iteration without adding step, so next never passes last and a range
        // ending at Long.MAX_VALUE does not overflow.
        if (value == last) {
            if (!hasMore) throw kotlin.NoSuchElementException()
            hasMore = false
        }
        else {
            next += step
        }
        return value
    }
}
