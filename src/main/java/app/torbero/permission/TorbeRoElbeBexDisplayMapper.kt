/*
 * Builds the display model for a hotel's outlet-picking page as one list: a header, then one entry
 * per menu setup in the given order, then a recent-orders footer. The public map method calls the
 * private helpers in that order. Every visible string comes from the injected translate function,
 * and each outlet's open state comes from the availability mapper.
 */
package app.torbero.permission

import app.dining.pickup.ElbeBexDisplay as ElbeBexElement
import app.dining.pickup.ElbeBexFooterDisplay
import app.dining.pickup.ElbeBexHeaderDisplay
import app.dining.pickup.TorbeRoElbeBexDisplay as ElbeBexListDisplay
import app.dining.pickup.ElbeBexOutletDisplay
import app.torbero.mapper.OpeningTimesDisplayMapper
import app.torbero.mapper2.OutletAvailabilityMapper
import app.hotel4.Hotel
import app.resources2.Colors
import app.translation.InstantTranslate
import dining.torbero.TorbeRoMenuSetup
import dining.torbero.TorbeRoPickHotelInfo
import dining.torbero.ServiceType

class TorbeRoElbeBexDisplayMapper(
    private val translate: InstantTranslate,
    private val outletAvailabilityMapper: OutletAvailabilityMapper,
    private val openingTimesDisplayMapper: OpeningTimesDisplayMapper
) {

    private suspend fun mapHeader(outletsInfo: TorbeRoPickHotelInfo): ElbeBexHeaderDisplay {
        return ElbeBexHeaderDisplay(
            hotelName = outletsInfo.hotelDetails.hotel.hotelName,
            pageTitle = translate("callelio.pick_outlet.title")
        )
    }

    private suspend fun mapOutlet(hotel: Hotel, menuSetup: TorbeRoMenuSetup): ElbeBexOutletDisplay {
        // Availability is worked out once per outlet so that the status colour, the status text,
        // the menu button text and the isOpen flag always agree. The check uses the time zone of
        // the hotel's city.
        val isOpen = outletAvailabilityMapper.outletIsCurrentlyOpen(menuSetup.openingTimes, hotel.city.timeZone)
        return ElbeBexOutletDisplay(
            outletId = menuSetup.identifier.outletId,
            outletImageUrl = menuSetup.outletImage,
            outletName = menuSetup.identifier.outletName,
            outletOpenStatusColor = if (isOpen) Colors.statusOpen else Colors.statusClosed,
            outletOpenText = if (isOpen) {
                translate("fnb.opening_times.open")
            } else {
                translate("fnb.opening_times.closed")
            },
            outletHighlightTitle = menuSetup.highlightTitle + " • " + menuSetup.highlightSubtitle,
            openingTimes = openingTimesDisplayMapper.map(menuSetup.openingTimes),
            isOpen = isOpen,
            tableServiceAvailable = menuSetup.availableServices.any { it.type == ServiceType.TABLE_SERVICE },
            pickupService = translate("fnb.service.pickupservice"),
            tableService = translate("fnb.service.tableservice"),
            buttonText = translate(
                if (isOpen) {
                    "callelio.pick_outlet.menu_button.outlet_open.title"
                } else {
                    "callelio.pick_outlet.menu_button.outlet_closed.title"
                }
            ),
        )
    }

    private suspend fun createFooter(amount: Int): ElbeBexFooterDisplay {
        // The count replaces the [ORDERS] placeholder in the translated caption.
        val caption = translate(
            "callelio.landing.recent_orders_button.title",
            "[ORDERS]" to "$amount"
        )
        // The button is enabled only for a positive count, so 0 still shows the caption but
        // disables the button.
        return ElbeBexFooterDisplay(
            recentOrdersButton = caption,
            enabled = amount > 0
        )
    }

    suspend fun map(
        outletsInfo: TorbeRoPickHotelInfo,
        recentOrderAmount: Int,
    ): ElbeBexListDisplay {
        val header = mapHeader(outletsInfo)
        // Every outlet gets the same hotel, so all status checks use one time zone; with no menu
        // setups the list holds only the header and footer.
        val outlets = outletsInfo.menuSetup.map { mapOutlet(outletsInfo.hotelDetails.hotel, it) }
        val elements: List<ElbeBexElement> = listOf(header) + outlets
        val footer = createFooter(recentOrderAmount)
        return ElbeBexListDisplay(elements + listOf(footer))
    }

}
