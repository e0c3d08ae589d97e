/*
 * Defines the closed set of rows an order display can show: a page header, order entries and a
 * footer with button labels.
 */
package app.fnb.orderdisplay

import order.status.OrderStatus

sealed class DisplayItem {
    data class Header(val pageHeader: String) : DisplayItem()
    /**
     * All fields are strings except status, and only serviceNumber may be null.
     */
    data class Order(
        val orderId: String, 
        val outletId: String,
        val status: OrderStatus, 
        val statusTitle: String, 
        val orderDate: String, 
        val outletName: String, 
        val hotelName: String, 
        val serviceName: String, 
        val serviceNumber: String?, 
        val paymentInfo: String,
        val viewButton: String
    ) : DisplayItem()

    data class Footer(
        val orderMoreButton: String, val closeButton: String) : DisplayItem()
}
