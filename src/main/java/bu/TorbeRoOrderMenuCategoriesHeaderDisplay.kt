/*
 * One menu list row that holds two lists of category buttons, one secondary and one primary.
 */
package bu

data class TorbeRoOrderMenuCategoriesHeaderDisplay (
    val secondaryCategoryButtons: List<TorbeRoOrderMenuSecondaryCategoryButtonDisplay>,
    val primaryCategoryButtons: List<TorbeRoOrderMenuPrimaryCategoryButtonDisplay>
) : TorbeRoOrderMenuItem()
