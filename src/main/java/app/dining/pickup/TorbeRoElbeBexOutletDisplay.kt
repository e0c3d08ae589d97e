/*
 * Outlet row with display text, service labels and optional opening times, naturally ordered so
 * open outlets come before closed ones.
 */
package app.dining.pickup

import app.model.outlet.TorbeRoOutletTimeDisplay

data class ElbeBexOutletDisplay(
    val outletId: String,
    val outletImageUrl: String?,
    val outletName: String,
    val outletOpenStatusColor: Int,
    val outletOpenText: String,
    val outletHighlightTitle: String,
    val openingTimes: List<TorbeRoOutletTimeDisplay>?,
    val isOpen: Boolean,
    val tableServiceAvailable: Boolean,
    val pickupService: String,
    val tableService: String,
    val buttonText: String
) : ElbeBexDisplay(), Comparable<ElbeBexOutletDisplay > {
    /**
     * Looks only at isOpen, so equal status returns 0 and a stable sort keeps the existing order
     * within each group.
     */
    override fun compareTo(other: ElbeBexOutletDisplay): Int {

        if (isOpen && !other.isOpen)
            return -1; // this < that
        if (!isOpen && other.isOpen)
            return 1; // this > that
        return 0;
    }
}
