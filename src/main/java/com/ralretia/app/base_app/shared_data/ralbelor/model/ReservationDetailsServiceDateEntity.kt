/*
 * One dated entry of a service: date as text, count, amount and a mandatory flag.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationDetailsServiceDateEntity(
    val serviceDate: String,
    val count: Int,
    val amount: ReservationDetailsTotalAmountEntity,
    val isMandatory: Boolean
)
