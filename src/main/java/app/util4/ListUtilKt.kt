/*
 * Builds delimited strings from lists, optionally cut off after a limit, and copies the non-null
 * elements of a list into a new ArrayList sized to the source list.
 */
package app.util4

fun <T> List<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

fun <T : Any> List<T?>.filterNotNull(): List<T> =
        filterNotNullTo(ArrayList<T>(size))

private fun <T, A : Appendable> List<T>.joinTo(
    buffer: A,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?
): A {
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        // The separator is written before each element after the first, even the one that then
        // breaks the loop, so truncated output ends with a separator and then the truncated text.
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            when {
                transform != null -> buffer.append(transform(element))
                element is CharSequence? -> buffer.append(element)
                element is Char -> buffer.append(element)
                else -> buffer.append(element.toString())
            }
        } else break
    }
    // Example: limit 2 on [a, b, c] stops with count 3, giving "a, b, ..." with the default
    // separator and truncated text; a negative limit never truncates.
    if (limit in 0..<count) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}
