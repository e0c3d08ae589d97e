/*
 * Steps through char codes from first toward last by step, with last as the final element, so last
 * must lie a whole number of steps from first.
 */
package util.range

internal class CharRangeIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val last = last.toInt()
    private var hasMore : Boolean = if (step > 0) first <= last else first >= last
    // An empty progression starts at last, so the first call throws
    private var next = if (hasMore) first.toInt() else this.last

    override fun hasNext(): Boolean = hasMore

    override fun nextChar(): Char {
        val value = next
        // For 'a'..'c' step 1: returns a, then b, then c, which clears hasMore.
        if (value == last) {
            if (!hasMore) throw kotlin.NoSuchElementException()
            hasMore = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
