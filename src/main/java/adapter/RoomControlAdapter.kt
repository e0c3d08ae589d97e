package adapter

import roomcontrol4.RoomControlType

/**
 * A room control pager adapter as the tab strip and the mood shape read it: which control each
 * page shows.
 */
interface RoomControlAdapter {
    /**
     * The control shown at [position], or null for a position outside the pages.
     */
    fun getTabKey(position: Int): RoomControlType?
}
