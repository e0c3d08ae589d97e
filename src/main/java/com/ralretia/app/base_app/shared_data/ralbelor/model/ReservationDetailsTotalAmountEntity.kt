/*
 * Holds a reservation total as gross and net amounts, VAT type and percent, and currency.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationDetailsTotalAmountEntity(
    val grossAmount: Double,
    val netAmount: Double,
    val vatType: String,
    val vatPercent: Double,
    val currency: String
)
