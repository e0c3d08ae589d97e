/*
 * Holds one reserved service: its info, count, total and prepaid amounts, and per-date entries.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationServiceEntity(
    val service: ReservationServiceInfoEntity,
    val count: Int,
    val totalAmount : ReservationServiceAmountEntity,
    val prePaymentAmount : ReservationServicePriceEntity,
    val dates: List<ReservationServiceDateEntity>
)
