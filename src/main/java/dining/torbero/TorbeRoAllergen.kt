/*
 * Holds an item's allergens, split into definite and possible ones.
 */
package dining.torbero

data class TorbeRoAllergen(
    val contains: List<String>,
    val mightContain: List<String>
)
