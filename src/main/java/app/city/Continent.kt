/*
 * Holds a continent's name together with an integer priority value.
 */
package app.city

data class Continent(
    val name: String,
    val priority: Int,
)
