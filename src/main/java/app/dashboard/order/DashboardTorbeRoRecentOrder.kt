/*
 * Holds the fields of a recent order on the dashboard, where the number may be absent.
 */
package app.dashboard.order

import order.status.OrderStatus

data class DashboardTorbeRoRecentOrder(
    val id: String,
    val number: String?,
    val hotelCode: String,
    val outletName: String,
    val status: OrderStatus,
)
