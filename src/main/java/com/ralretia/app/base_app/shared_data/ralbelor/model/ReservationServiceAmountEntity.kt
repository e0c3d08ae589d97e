/*
 * Holds one service price: gross and net amounts, VAT type and rate, and currency.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationServiceAmountEntity(
    val grossAmount: Double,
    val netAmount: Double,
    val vatType: String,
    val vatPercent: Double,
    val currency: String,
)
