/*
 * Turns the selected outlet's menu info into the order overview header display. The availability
 * mapper decides once whether the outlet is open now, and that single boolean picks both the
 * status colour and the translated open or closed label and is passed on as isOpen. Table service
 * counts as available when any service entry carries the TABLE_SERVICE key. Opening times are
 * formatted by the opening-times mapper.
 */
package menumapper

import app.torbero.mapper2.OutletAvailabilityMapper
import bu.TorbeRoOrderOverviewHeaderDisplay
import app.torbero.mapper.OpeningTimesDisplayMapper
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.ServiceType
import app.resources2.Colors
import app.translation.InstantTranslate

class TorbeRoOrderOverviewHeaderDisplayMapper(
    private val openingTimesDisplayMapper: OpeningTimesDisplayMapper,
    private val translate: InstantTranslate,
    private val outletAvailabilityMapper: OutletAvailabilityMapper
) {

    suspend fun map(
        menuInfo: TorbeRoSelectedOutletMenuInfo
    ): TorbeRoOrderOverviewHeaderDisplay {
        val outlet = menuInfo.outletMenu.outlet
        val openingTimes = outlet.openingTimes
        val timeZoneId = menuInfo.hotelDetails.hotel.city.timeZone
        // Availability is judged against the time zone of the hotel's city.
        val isOpen = outletAvailabilityMapper.outletIsCurrentlyOpen(openingTimes, timeZoneId)

        // Check if table service is available
        val isTableServiceAvailable = menuInfo.allServices
            .any { it.key == ServiceType.TABLE_SERVICE }

        // Opening times are mapped before any of the labels are translated
        val openingTimesDisplay = openingTimesDisplayMapper.map(openingTimes)

        // The highlight joins title and subtitle with a bullet, so "Rooftop" and "Cocktails" give
        // "Rooftop • Cocktails". Both service labels are translated even when table service is
        // unavailable; only tableServiceAvailable says whether it applies.
        return TorbeRoOrderOverviewHeaderDisplay(
            outletName = outlet.name,
            hotelName = menuInfo.hotelDetails.hotel.name,
            highlight = "${outlet.highlightTitle} • ${outlet.highlightSubtitle}",
            openStatusColor = if (isOpen)
                Colors.openStatusColor
            else
                Colors.closedStatusColor,
            openStatusText = if (isOpen)
                translate("fnb.opening_times.open")
            else
                translate("fnb.opening_times.closed"),
            openingTimes = openingTimesDisplay,
            isOpen = isOpen,
            tableServiceAvailable = isTableServiceAvailable,
            pickupService = translate("fnb.service.pickupservice"),
            tableService = translate("fnb.service.tableservice")
        )
    }

    private companion object
}
