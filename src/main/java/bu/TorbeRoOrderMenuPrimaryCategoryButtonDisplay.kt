/*
 * One primary category button that can cover several category ids, with whether it is selected.
 */
package bu

data class TorbeRoOrderMenuPrimaryCategoryButtonDisplay (
    val categoryIds: List<String>,
    val groupingLevelName: String,
    val isSelected: Boolean,
)
