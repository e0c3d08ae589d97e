/*
 * Walks a 32-way trie forward and backward, keeping in path the nodes from the root down to the
 * current leaf so each step reads that leaf directly. The constructor and reset fill path below
 * the root for the starting index. next and previous move index and rebuild only the levels whose
 * 5-bit segment rolled over. When index equals size, path stays on the last element's leaf and
 * atRootEnd marks the cursor as past it.
 */
package app.collections.vector

import java.util.NoSuchElementException

class TrieIterator<E>(root: Array<Any?>, index: Int, size: Int, height: Int) : IndexedIterator<E>(index, size) {

    private var height: Int = height
    private var path = arrayOfNulls<Any>(height)
    private var atRootEnd = index == size

    init {
        path[0] = root
        // At the end the path is built for index - 1, so a following previous reads the last
        // element without a rebuild.
        fillPath(index - if (atRootEnd) 1 else 0, 1)
    }

    fun reset(root: Array<Any>, index: Int, size: Int, height: Int) {
        this.index = index
        this.size = size
        this.height = height
        // The array only grows, so a larger earlier path is kept with its extra slots untouched.
        if (path.size < height) {
            path = arrayOfNulls(height)
        }
        path[0] = root
        val atEnd = index == size
        atRootEnd = atEnd
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentElement()
        index = index + 1
        return when (index == size) {
            true -> result.also { atRootEnd = true }
            false -> result.also { rollPathUp(0) }
        }
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index = index - 1
        return when (atRootEnd) {
            true -> currentElement().also { atRootEnd = false }
            false -> {
                // 31 is the last slot of a 32-wide node
                rollPathUp(31)
                currentElement()
            }
        }
    }

    private fun currentElement(): E {
        val child = index and 0x1f
        @Suppress("UNCHECKED_CAST")
        return (path[height - 1] as Array<E>)[child]
    }

    // Each trie level consumes 5 bits of the index.
    private fun fillPath(index: Int, startLevel: Int) {
        var shift = (height - startLevel) * 5
        for (level in startLevel until height) {
            val childIndex = indexSegment(index, shift)
            @Suppress("UNCHECKED_CAST")
            path[level] = (path[level - 1] as Array<Any?>)[childIndex]
            shift -= 5
        }
    }

    private fun rollPathUp(indexPredicate: Int) {
        var shift = 0
        // After next to index 64, the segment at shift 0 is 0 but at shift 5 it is 2, so shift
        // ends at 5 and only the leaf level is refilled.
        while (indexSegment(index, shift) == indexPredicate) {
            shift += 5
        }
        if (shift > 0) {
            val rollUpToLevel = height - 1 - shift / 5
            fillPath(index, rollUpToLevel + 1)
        }
    }

}
