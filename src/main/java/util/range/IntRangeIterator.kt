/*
 * Steps through ints from first toward last by step; hasMore starts false when first is already
 * past last for the step's sign.
 */
package util.range

internal class IntRangeIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val last = last
    private var hasMore : Boolean = if (step > 0) first <= last else first >= last
    // An empty progression starts at last, so the first call throws
    private var next = if (hasMore) first else this.last

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        // For 1..7 step 3: returns 1, then 4, then 7, which clears hasMore.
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
