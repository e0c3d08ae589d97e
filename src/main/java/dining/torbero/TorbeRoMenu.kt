/*
 * Bundles an outlet's menu categories with a flag saying whether prices include tax.
 */
package dining.torbero

data class TorbeRoMenu(
    val categories: List<TorbeRoCategory>,
    val hotelName: String,
    val outlet: TorbeRoOutlet,
    val pricesIncludeTax: Boolean
)
