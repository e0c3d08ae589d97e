/*
 * Status record for one order, holding guest contact, room or table, outlet and its items; only
 * orderNumber may be null, and every other field is required.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class TorbeRoOrderStatusEntity(
    val comments: String,
    val firstName: String,
    val phoneNumber: String,
    val hotelCode: String,
    val items: List<TorbeRoOrderStatusItemEntity>,
    val lastModifiedAt: String,
    val orderId: String,
    val orderNumber: String?,
    val orderStatus: String,
    val outletName: String,
    val paymentType: String,
    val roomNumber: String,
    val serviceType: String,
    val tableNumber: String
)
