/*
 * One priced unit of a drink, with an optional name.
 */
package app.torbero.legacy2

data class TorbeRoLegacyDrinkUnit(
    val name: String?,
    val price: Double
)
