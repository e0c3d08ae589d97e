package app.common.extension

/**
 * Replace a specific element of a [List] or append if doesn't exist
 *
 * @return A new [List] with modifications
 */
inline fun<T> List<T>.replaceOrAppend(newValue: T, block: (T) -> Boolean): List<T> {
    // Only the first match decides between replace and append; replaceWhere then swaps every
    // matching element.
    val element = firstOrNull(block)

    return if (element == null) {
        // Appends to a copy, so the receiver list is left unchanged.
        toMutableList().also { it.add(newValue) }
    } else {
        replaceWhere(newValue, block)
    }
}

/**
 * Checks if a [List] contains the specified String, optionally ignoring case
 *
 */
fun List<String>.containsIgnoreCase(s: String, ignoreCase: Boolean) = this.any { it.contains(s, ignoreCase) }

/**
 * Replace a specific element of a [List] if exist
 *
 * @return A new [List] with modifications
 */
inline fun<T> List<T>.replaceWhere(newValue: T, block: (T) -> Boolean): List<T> {
    return this.map { if (block(it)) newValue else it }
}
