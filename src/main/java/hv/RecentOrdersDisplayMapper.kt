/*
 * Builds the item list for a recent-orders screen from order statuses and hotel outlet info: a
 * translated header, then one order item per order whose outlet can be resolved, then a translated
 * footer. map drives the flow, and mapOrder matches each order to an outlet in the menu setup and
 * fills its row through helpers that pick translation keys and format the date. These helpers are
 * suspend, so map must run in a coroutine.
 */
package hv

import locale.LocalizedDateTimeFormatter
import app.translation.InstantTranslate
import app.fnb.orderdisplay.DisplayItem
import java.time.LocalDateTime
import briradex.TorbeRoRecentOrderStatus
import dining.torbero.TorbeRoPickHotelInfo
import dining.torbero.PaymentMethod
import dining.torbero.ServiceType
import order.status.OrderStatus

class RecentOrdersDisplayMapper(
    private val translate: InstantTranslate,
    private val dateFormatter: LocalizedDateTimeFormatter,
) {
    /**
     * In an English locale this gives text such as "Tue, Mar 5 - 2.30 PM", with a dot between hour
     * and minutes.
     */
    private suspend fun getDateString(date: LocalDateTime) =
        date.format(dateFormatter.ofPattern("EEE, MMM d - h.mm a"))

    /**
     * Card payments name the outlet and folio payments name the room; a null room number fills the
     * placeholder with an empty string.
     */
    private suspend fun getPaymentInfo(paymentType: PaymentMethod, outletName: String, roomNumber: String?) =
        when (paymentType) {
            PaymentMethod.CARD_PAYMENT -> translate(
                "fnb.order_recent.payment_info.card",
                "[OUTLET]" to outletName
            )

            PaymentMethod.FOLIO_PAYMENT -> translate(
                "fnb.order_recent.payment_info.room",
                "[ROOM]" to roomNumber.orEmpty()
            )
        }

    private suspend fun getServiceName(service: ServiceType) = translate(
        when (service) {
            ServiceType.TABLE_SERVICE -> "fnb.service.tableservice"
            ServiceType.PICKUP_SERVICE -> "fnb.service.pickupservice"
        }
    )

    /**
     * IN_PROGRESS and DELAYED share one text, as do FAILED and CANCELLED. With no else branch, a
     * new status value must be given a key here before this compiles.
     */
    private suspend fun getOrderStatusText(status: OrderStatus) = translate(
        when (status) {
            OrderStatus.COLLECTED -> "fnb.order_complete.order_status.collected"
            OrderStatus.READY -> "fnb.order_complete.order_status.ready"
            OrderStatus.DRINKS_READY -> "fnb.order_complete.order_status.drinks_ready"
            OrderStatus.IN_PROGRESS, OrderStatus.DELAYED -> "fnb.order_complete.order_status.progress"
            OrderStatus.NEW -> "fnb.order_complete.order_status.placed"
            OrderStatus.FAILED, OrderStatus.CANCELLED -> "fnb.order_complete.order_status.failed.title"
        }
    )

    // Orders whose outlet is missing from the hotel's menu setup, or has no name, are left out.
    private suspend fun mapOrder(
        orderStatus: TorbeRoRecentOrderStatus,
        hotelOutletInfo: TorbeRoPickHotelInfo
    ) = hotelOutletInfo.menuSetup.firstOrNull {
        // Outlet ids match case-insensitively, and the first matching outlet wins if several
        // match.
        it.identifier.outletId.equals(orderStatus.outletId, ignoreCase = true)
    }?.let {
        // Returning null from the let makes mapOrder yield null, which mapNotNull in map then
        // drops.
        val outletName = it.identifier?.outletName ?: return@let null
        DisplayItem.Order(
            orderId = orderStatus.orderId,
            outletId = orderStatus.outletId,
            status = orderStatus.orderStatus,
            statusTitle = getOrderStatusText(orderStatus.orderStatus),
            hotelName = hotelOutletInfo.hotelDetails.hotel.name,
            serviceName = getServiceName(orderStatus.serviceType),
            serviceNumber = orderStatus.tableNumber?.ifEmpty { null },
            paymentInfo = getPaymentInfo(orderStatus.paymentType, outletName, orderStatus.roomNumber),
            orderDate = getDateString(orderStatus.orderDate),
            viewButton = translate("fnb.order_recent.view_order"),
            outletName = outletName
        )
    }

    suspend fun map(
        orderStatuses: List<TorbeRoRecentOrderStatus>,
        hotelOutletInfo: TorbeRoPickHotelInfo
    ): List<DisplayItem> =
        mutableListOf<DisplayItem>().apply {
            add(DisplayItem.Header(pageHeader = translate("fnb.order_recent.header")))
            // Orders keep their input order. Even with no mappable orders, the list still holds
            // the header and footer.
            val orders = orderStatuses.mapNotNull { mapOrder(it, hotelOutletInfo) }
            addAll(orders)
            add(
                DisplayItem.Footer(
                    orderMoreButton = translate("fnb.order_recent.button.order_more"),
                    closeButton = translate("fnb.order_recent.button.close")
                )
            )
        }

    companion object
}
