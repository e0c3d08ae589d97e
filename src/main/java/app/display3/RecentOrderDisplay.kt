package app.display3

import torbero.confirm.display.TorbeRoConfirmOrderLineDisplay

/**
 * The rows of the legacy recent-orders list: one title row, then one row per order.
 */
sealed class RecentOrderDisplay {

    data class TitleDisplay(val title: String) : RecentOrderDisplay()

    data class OrderDisplay(
        val title: String,
        val hotelName: String,
        val orderDate: String,
        val orderItems: List<TorbeRoConfirmOrderLineDisplay>,
        val total: String,
        val subTotal: String?,
        val paymentInfo: String,
        val totalPriceText: String,
        val subTotalText: String,
        val outlet: String,
    ) : RecentOrderDisplay()
}
