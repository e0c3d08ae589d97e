/*
 * Wraps Kotlin's map and mapIndexed; the indexed variant passes the item first, then its
 * zero-based index.
 */
package app.mapper3

fun <I, O> map(input: List<I>, mapSingle: (input: I) -> O): List<O> = input.map { item ->
    mapSingle(item)
}

fun <I, O> mapIndexed(input: List<I>, mapSingle: (input: I, index: Int) -> O): List<O> = input.mapIndexed { index, item ->
    mapSingle(item, index)
}
