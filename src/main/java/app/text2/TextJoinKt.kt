/*
 * Joins any iterable's elements into one string using the given separator.
 */
package app.text2

fun joinWithSeparator(collection: Iterable<Any>, separator: String): String {
    return collection.joinToString(separator)
}
