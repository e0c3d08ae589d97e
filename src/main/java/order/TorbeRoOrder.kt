/*
 * Holds a placed hotel order: hotel and time zone, numeric and formatted prices, line items,
 * service type, room or table, payment method and outlet. Only tableNumber,
 * formattedPriceWithoutTax and currencyCode may be null.
 */
package order

import app.torbero.legacy2.ServiceType
import java.time.ZonedDateTime

public data class TorbeRoOrder(
    val hotelCode: String,
    val hotelName: String,
    val timeZone: String,
    val time: ZonedDateTime,
    val price: Double,
    val formattedPrice: String,
    val formattedPriceWithoutTax: String?,
    val comment: String,
    val items: List<TorbeRoOrderItem>,
    val orderInfo: String,
    val type: ServiceType,
    val roomNumber: String,
    val tableNumber: String?,
    val payment: PaymentType,
    val outlet: String,
    val currencyCode: String?,
) {
    /**
     * Lists every property in declaration order, and items are rendered through each
     * TorbeRoOrderItem's own toString.
     */
    override fun toString(): String {
        return "TorbeRoOrder(hotelCode=$hotelCode, hotelName=$hotelName, timeZone=$timeZone, time=$time, price=$price, formattedPrice=$formattedPrice, formattedPriceWithoutTax=$formattedPriceWithoutTax, comment=$comment, items=$items, orderInfo=$orderInfo, type=$type, roomNumber=$roomNumber, tableNumber=$tableNumber, payment=$payment, outlet=$outlet, currencyCode=$currencyCode)"
    }
}
