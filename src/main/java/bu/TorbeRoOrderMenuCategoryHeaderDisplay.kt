/*
 * One menu list row that names a single category by its id and display name.
 */
package bu

data class TorbeRoOrderMenuCategoryHeaderDisplay(
    val categoryId: String,
    val categoryName: String,
) : TorbeRoOrderMenuItem()
