/*
 * Builds a display list from orders: a translated heading first, then one entry per order, newest
 * first. map sorts the orders with OrderDateComparator, then mapToRecentOrderModel builds each
 * entry. It calls getTitle and getPaymentInfo for translated text that depends on service and
 * payment type, parseDate for the order time, and mapToItemsModel for the item lines. Translation
 * and date formatting come from the injected collaborators, and the mapper keeps no state between
 * calls.
 */
package recentorder

import app.display3.RecentOrderDisplay
import app.display3.RecentOrderDisplay.OrderDisplay
import app.display3.RecentOrderDisplay.TitleDisplay
import app.torbero.legacy2.ServiceType
import app.translation.InstantTranslate
import torbero.confirm.display.TorbeRoConfirmOrderLineDisplay
import java.time.ZonedDateTime
import locale.LocalizedDateTimeFormatter
import order.TorbeRoOrder
import order.TorbeRoOrderItem
import order.PaymentType

class RecentOrderDisplayMapper(
    private val translate: InstantTranslate,
    private val dateMapper: LocalizedDateTimeFormatter,
) {
    private fun formattedItemName(name: String, quantity: Int): String =
        when {
            // The suffix is added only when the quantity is above one, so "Soup" with 3 gives
            // "Soup x3", while 1, zero or a negative count give the bare name.
            quantity > 1 -> "%s x%d".format(name, quantity)
            else         -> name
        }

    private fun mapToItemsModel(items: List<TorbeRoOrderItem>) = items.map {
        TorbeRoConfirmOrderLineDisplay(
            title = formattedItemName(name = it.name, quantity = it.quantity),
            subtitle = it.supplement,
            price = it.totalPrice
        )
    }

    private suspend fun getTitle(order: TorbeRoOrder): String =
        when (order.type) {
            ServiceType.PICKUP_SERVICE ->
                translate("callelio.recent_orders.order.title.pickup")
            ServiceType.ROOM_SERVICE ->
                translate(
                    "callelio.recent_orders.order.title.room",
                    "[ROOM_NUMBER]" to (order.roomNumber ?: "")
                )
            ServiceType.TABLE_SERVICE ->
                translate(
                    "callelio.recent_orders.order.title.table",
                    "[TABLE_NUMBER]" to (order.tableNumber ?: "")
                )
        }

    private suspend fun getPaymentInfo(order: TorbeRoOrder): String =
        when (order.payment) {
            // Folio text always names the room number, whatever the service type.
            PaymentType.FOLIO_PAYMENT ->
                translate(
                    "callelio.recent_orders.order.payment_info.folio",
                    "[ROOM_NUMBER]" to (order.roomNumber ?: "")
                )
            else                      -> {
                when (order.type) {
                    ServiceType.PICKUP_SERVICE ->
                        translate("callelio.recent_orders.order.payment_info.card.pickup")
                    ServiceType.ROOM_SERVICE ->
                        translate(
                            "callelio.recent_orders.order.payment_info.card.room",
                            "[ROOM_NUMBER]" to (order.roomNumber ?: "")
                        )
                    ServiceType.TABLE_SERVICE ->
                        translate("callelio.recent_orders.order.payment_info.card.table")
                }
            }
        }

    private suspend fun mapToRecentOrderModel(order: TorbeRoOrder): OrderDisplay = OrderDisplay(
        title = getTitle(order),
        hotelName = order.hotelName,
        orderDate = parseDate(order.time),
        orderItems = mapToItemsModel(order.items),
        total = order.formattedPrice,
        subTotal = order.formattedPriceWithoutTax,
        paymentInfo = getPaymentInfo(order),
        totalPriceText = translate("callelio.recent_orders.order.total_price"),
        subTotalText = translate("callelio.recent_orders.order.total_price_excl_tax"),
        outlet = order.outlet
    )

    private suspend fun parseDate(date: ZonedDateTime): String =
        date.format(dateMapper.ofPattern(pattern = "EEE, MMM d - h.mm a"))

    suspend fun map(orders: List<TorbeRoOrder>): List<RecentOrderDisplay> {
        val list = mutableListOf<RecentOrderDisplay>()
        // The heading is always first, so an empty order list still yields a one-element result.
        list.add(TitleDisplay(translate("callelio.recent_orders.title")))
        // sortedWith is stable, so orders with equal times keep their input order.
        val sortedOrders = orders.sortedWith(OrderDateComparator())
        for (order in sortedOrders) {
            list.add(mapToRecentOrderModel(order))
        }
        return list
    }

    // Newest orders first.
    class OrderDateComparator : Comparator<TorbeRoOrder> {
        override fun compare(current: TorbeRoOrder, next: TorbeRoOrder): Int =
            compareValues(next.time, current.time)
    }

    companion object
}
