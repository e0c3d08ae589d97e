/*
 * Describes one extra service with per-guest amounts and booking flags, all non-null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CalculateModificationsAdditionalServiceEntity(
    val serviceCode: String,
    val price: Int,
    val amountPerAdult: Double,
    val amountPerChild: Double,
    val amountPerInfant: Double,
    val description: String,
    val longDescription: String,
    val isPricePerGuest: Boolean,
    val isFirstDay: Boolean,
    val bookingPattern: String
)
