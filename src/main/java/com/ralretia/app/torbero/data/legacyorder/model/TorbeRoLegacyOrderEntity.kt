/*
 * Holds one legacy order as fourteen non-null String fields, so values such as totalPrice, created
 * and items are kept as plain text.
 */
package com.ralretia.app.torbero.data.legacyorder.model

data class TorbeRoLegacyOrderEntity(
    val hotelCode: String,
    val room: String,
    val email: String,
    val created: String,
    val firstName: String,
    val lastName: String,
    val totalPrice: String,
    val comment: String,
    val items: String,
    val type: String,
    val table: String,
    val payment: String,
    val pushToken: String,
    val phonenumber: String
)
