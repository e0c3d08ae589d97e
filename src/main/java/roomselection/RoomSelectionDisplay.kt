/*
 * Immutable state for the selection screen: title, category buttons, list rows, button text and a
 * selection flag.
 */
package roomselection

data class RoomSelectionDisplay(
    val title: String,
    val categories: List<RoomSelectionCategoryButtonDisplay>,
    val listItems: List<RoomSelectionListItem>,
    val buttonText: String,
    val roomSelected: Boolean
)
