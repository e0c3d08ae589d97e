/*
 * Immutable pair of a string id and a name, compared by value.
 */
package app.torbero.legacy2

data class TorbeRoLegacyCategory(
    val id: String,
    val name: String
)
