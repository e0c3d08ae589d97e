/*
 * Bundles guest, room, table, contact, service, payment, hotel, comments and item data into one
 * order request.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoPlaceOrderRequestEntity(
    val firebaseToken: String?,
    val firstName: String,
    val roomNumber: String,
    val tableNumber: String,
    val phoneNumber: String,
    val serviceType: String,
    val servingType: String,
    val paymentType: String,
    val hotelCode: String,
    val comments: String,
    val items: List<TorbeRoPlaceOrderItemRequestEntity>
)
