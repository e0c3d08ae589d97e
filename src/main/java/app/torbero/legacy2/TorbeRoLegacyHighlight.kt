/*
 * Immutable pair of a non-null title and subtitle, compared by value.
 */
package app.torbero.legacy2

data class TorbeRoLegacyHighlight(
    val title: String,
    val subtitle: String
)
