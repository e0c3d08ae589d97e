package app.ui.extensions

/**
 * Gets the key with the maximum value in a map created from a list of values.
 *
 * This function creates a histogram-like map where:
 * - Keys are distinct values from the list
 * - Values are the count of each distinct value in the list
 *
 * For example, if the list is ["a", "b", "a", "c", "b", "a"],
 * the resulting map would be {"a": 3, "b": 2, "c": 1}
 *
 * @return The value that appears most frequently in the list
 */

internal fun List<String>.keyWithMaxValue() =
    this
        .groupingBy { value -> value }
        .eachCount()
        .maxByOrNull(Map.Entry<String, Int>::value)!!
        .key
