/*
 * Sort orders, each carrying the string value held in method.
 */
package app.sorting

enum class SortOrder(val method: String) {

    BY_VIEW("by_view"),
    BY_ROOM("by_room_number");
}
