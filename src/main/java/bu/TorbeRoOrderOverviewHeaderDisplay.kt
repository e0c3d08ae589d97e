/*
 * Header data for the order overview. It has the menu page header's outlet, status, times and
 * service fields, but no image or notice, and it is not a menu list row.
 */
package bu

import app.model.outlet.TorbeRoOutletTimeDisplay

data class TorbeRoOrderOverviewHeaderDisplay(
    val outletName: String,
    val hotelName: String,
    val highlight: String,
    val openStatusColor: Int,
    val openStatusText: String,
    val openingTimes: List<TorbeRoOutletTimeDisplay>,
    val isOpen: Boolean,
    val tableServiceAvailable: Boolean,
    val pickupService: String,
    val tableService: String
)
