/*
 * Read-only record of one stored order: hotel, zoned time, numeric and formatted prices, line
 * items and handling details; room, table and untaxed price may be null.
 */
package com.ralretia.app.torbero.data.legacyorder.model

import java.time.ZonedDateTime

/**
 * Data-class equality and copy cover all fifteen properties, items included.
 */
data class TorbeRoLegacyOrderStorageEntity(
    val hotelCode: String,
    val hotelName: String,
    val timeZone: String,
    val time: ZonedDateTime,
    val price: Double,
    val formattedPrice: String,
    val formattedPriceWithoutTax: String?,
    val comment: String,
    val items: List<TorbeRoLegacyOrderItemStorageEntity>,
    val pickupInfo: String,
    val roomNumber: String?,
    val tableNumber: String?,
    val type: String,
    val payment: String,
    val outlet: String
)
