/*
 * Describes a service by id, code and pricing text; both prices may be null, but serviceDate is
 * always a list of per-date entries, possibly empty.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationDetailsServiceEntity(
    val serviceId: String,
    val serviceCode: String,
    val servicePricing: String,
    val defaultGrossPrice: ReservationDetailsAmountEntity?,
    val totalAmount: ReservationDetailsTotalAmountEntity?,
    val serviceDate: List<ReservationDetailsServiceDateEntity>
)
