/*
 * One secondary category button tied to a single category id, with whether it is selected.
 */
package bu

data class TorbeRoOrderMenuSecondaryCategoryButtonDisplay (
    val categoryId: String,
    val groupingLevelName: String,
    val isSelected: Boolean,
)
