/*
 * Immutable data for one category button: its id, label and selection flag.
 */
package roomselection

data class RoomSelectionCategoryButtonDisplay(
    val id: String,
    val categoryName: String,
    val isSelected: Boolean
)
