/*
 * Finds where the room-control item for page number 0 to 5 sits in a list, then passes that index
 * to clampInt with 0 and the last index.
 */
package display.control

import app.ui.extensions.clampInt
import roomcontrol4.RoomControlItem

class PageLocator {
    fun findPageIndex(page: Int, pages: List<RoomControlItem>): Int {
        val index =
            when (page) {
                0 -> pages.indexOfFirst { it is RoomControlItem.Colors }
                1 -> pages.indexOfFirst { it is RoomControlItem.Lights }
                2 -> pages.indexOfFirst { it is RoomControlItem.Blinds }
                3 -> pages.indexOfFirst { it is RoomControlItem.Curtains }
                4 -> pages.indexOfFirst { it is RoomControlItem.Climate }
                5 -> pages.indexOfFirst { it is RoomControlItem.Moods }
                else -> 0
            }
        // For an empty list the upper bound passed here is -1.
        return index.clampInt(0, pages.size - 1)
    }
}
