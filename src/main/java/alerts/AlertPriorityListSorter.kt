/*
 * Sorts alerts by priority: the comparator ranks each alert by the index of the first priority
 * list entry with the same remote id.
 */
package alerts

import com.ralretia.app.content.model.alert.model.AlertContentEntity
import com.ralretia.app.content.model.alert.model.AlertPriorityListContentEntity

class AlertPriorityListSorter {

    fun sortAlerts(
            priorityList: AlertPriorityListContentEntity,
            alerts: List<AlertContentEntity>
    ): List<AlertContentEntity> {
        // sortedWith returns a new list and keeps the input order for alerts of equal rank.
        return alerts.sortedWith(AlertPriorityListSorter.PriorityComparator(priorityList))
    }

    // Orders alerts by their index in the priority list; alerts not in the list get -1 and come first
    class PriorityComparator(private val priorityList: AlertPriorityListContentEntity) : Comparator<AlertContentEntity> {
        override fun compare(o1: AlertContentEntity, o2: AlertContentEntity):
                Int {
            val prioA = priorityList.alerts?.indexOfFirst { it.remoteId() ==
                    o1.remoteId() }
            val prioB = priorityList.alerts?.indexOfFirst { it.remoteId() ==
                    o2.remoteId() }
            // When the list's alerts is null, both ranks are null and compareValues returns 0, so
            // the order stays unchanged.
            return compareValues(prioA, prioB)
        }
    }
}
