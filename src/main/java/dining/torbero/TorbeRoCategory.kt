/*
 * Groups menu items under a named category with two grouping-level labels.
 */
package dining.torbero

data class TorbeRoCategory(
    val id: String,
    val primaryGroupingLevel: String,
    val secondaryGroupingLevel: String,
    val items: List<TorbeRoItem>,
    val name: String
)
