/*
 * Holds one recent order: its ids, hotel and outlet, status, items, service and payment types,
 * comments, contact and location fields, and order time.
 */
package briradex

import dining.torbero.TorbeRoRecentOrderItem
import dining.torbero.PaymentMethod
import dining.torbero.ServiceType
import java.time.LocalDateTime
import order.status.OrderStatus

data class TorbeRoRecentOrderStatus(
    val orderId: String,
    val orderNumber: String?,
    val hotelCode: String,
    val outletId: String,
    val orderStatus: OrderStatus,
    val comments: String,
    val items: List<TorbeRoRecentOrderItem>,
    val serviceType: ServiceType,
    val paymentType: PaymentMethod,
    val firstName: String?,
    val phoneNumber: String?,
    val tableNumber: String?,
    val roomNumber: String?,
    val orderDate: LocalDateTime,
)
