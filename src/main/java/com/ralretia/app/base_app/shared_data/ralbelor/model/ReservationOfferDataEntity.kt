/*
 * Holds an offer's arrival and departure strings, gross amount, tax details, total amount and
 * total price difference, the last two sharing one type.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationOfferDataEntity(
    val arrival: String,
    val departure: String,
    val totalGrossAmount: ReservationDetailsAmountEntity,
    val taxDetails: List<ReservationOffersTaxDetailsEntity>,
    val totalAmount: ReservationOffersTotalAmountEntity,
    val totalPriceDifference: ReservationOffersTotalAmountEntity,
)
