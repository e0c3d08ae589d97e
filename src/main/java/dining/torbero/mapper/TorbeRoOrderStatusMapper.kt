/*
 * Converts an order-status entity into a recent-order status and hands each item to the item
 * mapper. Enum fields are matched by their string value, with a fixed fallback when nothing
 * matches. The last-modified timestamp is parsed into a LocalDateTime that becomes the order date.
 */
package dining.torbero.mapper

import com.ralretia.app.base_app.shared_data.peltator.model.TorbeRoOrderStatusEntity
import briradex.TorbeRoRecentOrderStatus
import dining.torbero.PaymentMethod
import dining.torbero.ServiceType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import order.status.OrderStatus

class TorbeRoOrderStatusMapper(
    private val itemMapper: TorbeRoOrderStatusItemMapper,
) {

    /**
     * Strips an optional fraction together with a trailing Z, so T10:15:30.123Z and T10:15:30Z
     * both become T10:15:30 before parsing. Text with an offset, or a fraction without a Z, does
     * not fit the pattern, and parse throws DateTimeParseException.
     */
    private fun parseLastModifiedAt(dateString: String): LocalDateTime{
        // Remove the fractional seconds and 'Z' character if present
        val regex = Regex("(\\.[0-9]*)?Z$")
        val cleanedDateString = dateString.replace(regex, "")

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        return LocalDateTime.parse(cleanedDateString, formatter)
    }

    fun toOrderStatus(entity: TorbeRoOrderStatusEntity): TorbeRoRecentOrderStatus {
        val mappedOrderId = entity.orderId
        val mappedOrderNumber = entity.orderNumber
        val mappedHotelCode = entity.hotelCode
        // The outletName value is stored in the result's outletId field.
        val mappedOutletName = entity.outletName
        // A status string that matches no constant becomes FAILED instead of throwing, and the
        // first matching constant in declaration order wins.
        val mappedOrderStatus = OrderStatus.values().firstOrNull { it.stringValue == entity.orderStatus } ?: OrderStatus.FAILED
        val mappedComment = entity.comments
        val mappedItems = entity.items.map{ itemMapper.toStatusItem(it) }
        // Unknown service and payment types fall back to PICKUP_SERVICE and FOLIO_PAYMENT.
        val mappedServiceType = ServiceType.values().firstOrNull { it.type == entity.serviceType } ?: ServiceType.PICKUP_SERVICE
        val mappedPaymentType = PaymentMethod.values().firstOrNull { it.type == entity.paymentType } ?: PaymentMethod.FOLIO_PAYMENT
        val mappedFirstName = entity.firstName
        val mappedTableNumber = entity.tableNumber
        val mappedRoomNumber = entity.roomNumber
        // An unparseable timestamp throws here, which fails the whole mapping.
        val mappedLastModifiedAt = parseLastModifiedAt(entity.lastModifiedAt)
        val mappedPhoneNumber = entity.phoneNumber

        return TorbeRoRecentOrderStatus(
            orderId = mappedOrderId,
            orderNumber = mappedOrderNumber,
            hotelCode = mappedHotelCode,
            outletId = mappedOutletName,
            orderStatus = mappedOrderStatus,
            comments = mappedComment,
            items = mappedItems,
            serviceType = mappedServiceType,
            paymentType = mappedPaymentType,
            firstName = mappedFirstName,
            phoneNumber = mappedPhoneNumber,
            tableNumber = mappedTableNumber,
            roomNumber = mappedRoomNumber,
            orderDate = mappedLastModifiedAt,
        )
    }

    companion object
}
