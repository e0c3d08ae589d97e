/*
 * Orders items by sortKey, and on equal keys puts a default item ahead of a non-default one.
 */
package app.ordering2

abstract class OrderedItem : Comparable<OrderedItem> {
    abstract val sortKey: SortKey
    abstract val isDefault: Boolean

    override fun compareTo(other: OrderedItem): Int {
        val r = sortKey.compareTo(other.sortKey)
        return if (r == 0 && !isDefault && other.isDefault) 1 else if (r == 0 && isDefault && !other.isDefault) -1 else r
    }
}
