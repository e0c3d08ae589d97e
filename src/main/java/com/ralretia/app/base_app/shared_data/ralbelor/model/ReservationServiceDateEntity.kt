/*
 * Holds one date a service can be booked on, with its price and default and mandatory flags.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationServiceDateEntity(
    val serviceDate: String,
    val amount: ReservationServiceAmountEntity,
    val isDefaultDate: Boolean,
    val isMandatory: Boolean,
    val availableCount: Int? = null,
)
