/*
 * Models the actions a selection can produce: close, a hotel or category pick, scrolling to an
 * index, or a text search.
 */
package hotel.filter

sealed interface SelectionAction {
    data object Close : SelectionAction

    data class HotelSelected(val id: String) : SelectionAction
    data class CategorySelected(val name: String) : SelectionAction
    data class OnScroll(val index: Int) : SelectionAction
    data class Search(val query: String) : SelectionAction
}
