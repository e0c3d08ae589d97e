/*
 * Holds a money amount as a Double with an optional currency string.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationDetailsAmountEntity(
    val amount: Double,
    val currency: String?
)
