package enums

/**
 * Returns a list containing all enum entries of enum class [E].
 */
fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> {
    // Wraps the array without copying, so later writes to it show through the list.
    return EnumEntryList(entries)
}
