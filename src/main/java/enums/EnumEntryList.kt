/*
 * Exposes an enum's entries array as a read-only list. Membership and index lookups use the
 * element's ordinal as an array position and compare by identity, so they take constant time
 * instead of scanning.
 */
package enums

import java.io.Serializable
import kotlin.collections.AbstractList

internal class EnumEntryList<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // Check by ordinal that this enum is actually declared in this enum class.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    /**
     * Enum entries are distinct, so the last index equals the first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
