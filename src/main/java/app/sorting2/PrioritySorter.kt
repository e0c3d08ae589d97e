/*
 * Reorders media lists so that items whose ids appear in a comma-separated priority string from
 * the hotel's room-control media options come first, in that string's order. Each public method
 * chooses which string to read and how to get an item's id, then passes both to one shared generic
 * routine. That routine parses the string and sorts with a comparator that ranks each item by the
 * index of its id in the parsed list. Items that are not listed rank after all listed ones, and
 * because sortedWith is stable they keep their input order.
 */
package app.sorting2

import app.hotel4.HotelDetails
import app.hotel4.HotelRoomControlMediaOptions
import media2.MediaChannel
import media2.MediaMovie

class PrioritySorter {
    private suspend fun <T> sortByPriority(
        details: HotelDetails,
        list: List<T>,
        getPriorityList: (HotelRoomControlMediaOptions) -> String?,
        getId: (T) -> String?
    ): List<T> {
        val roomControlMediaOptions = details.roomControlConfiguration.mediaOptions
        // Splits and trims, so "a, b,c" becomes ["a", "b", "c"]; a null priority string returns
        // the input list unsorted.
        val priorityListIds = getPriorityList(roomControlMediaOptions)?.split(',')?.map { it.trim() }
            ?: return list
        if (priorityListIds.isEmpty()) return list
        return list.sortedWith(PriorityComparator(priorityListIds, list, getId))
    }

    /**
     * Channel ordering here reads channelMPriorityList and sorts MediaMovie items, not
     * MediaChannel.
     */
    suspend fun sortChannelsByPriority(
        details: HotelDetails,
        channels: List<MediaMovie>
    ): List<MediaMovie> {
        return sortByPriority(
            details,
            channels,
            { it.channelMPriorityList },
            { it.id }
        )
    }

    suspend fun sortMoviesByPriority(
        details: HotelDetails,
        movies: List<MediaMovie>
    ): List<MediaMovie> {
        return sortByPriority(
            details,
            movies,
            { it.moviePriorityList },
            { it.id }
        )
    }

    suspend fun sortLiveChannelsByPriority(
        details: HotelDetails,
        channels: List<MediaChannel>
    ): List<MediaChannel> {
        return sortByPriority(
            details,
            channels,
            { it.radioChannelPriorityList },
            { it.id }
        )
    }

    suspend fun sortTvChannelsByPriority(
        details: HotelDetails,
        channels: List<MediaChannel>
    ): List<MediaChannel> {
        return sortByPriority(
            details,
            channels,
            { it.televisionChannelPriorityList },
            { it.id }
        )
    }

    // Orders items by their position in the priority list; items not listed sort after all listed ones.
    private class PriorityComparator<T>(
        private val priorities: List<String?>,
        private val list: List<T>,
        private val getId: (T) -> String?
    ) : Comparator<T> {
        override fun compare(
            o: T,
            o1: T
        ): Int {
            var priority1Index = -1
            for (i in priorities.indices) {
                val `object` = priorities[i]
                if (`object` == getId(o)) {
                    priority1Index = i
                    break
                }
            }
            // An id that is not found gets priorities.size, one past the last index, so with three
            // priorities an unlisted item scores 3 and sorts after the one at index 2.
            priority1Index = if (priority1Index < 0) priorities.size else priority1Index
            var priority2Index = -1
            for (i in priorities.indices) {
                val itemObject = priorities[i]
                if (itemObject == getId(o1)) {
                    priority2Index = i
                    break
                }
            }
            priority2Index = if (priority2Index < 0) priorities.size else priority2Index
            // Equal scores, such as two unlisted items, compare as 0, so the stable sort leaves
            // them in their original relative order.
            return compareValues(priority1Index, priority2Index)
        }
    }
}
