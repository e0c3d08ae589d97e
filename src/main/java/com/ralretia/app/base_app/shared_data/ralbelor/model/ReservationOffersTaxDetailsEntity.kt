/*
 * Holds one VAT type and percentage with its net and tax amounts.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationOffersTaxDetailsEntity(
    val vatType: String,
    val vatPercent: Double,
    val net: ReservationDetailsAmountEntity,
    val tax: ReservationDetailsAmountEntity
)
