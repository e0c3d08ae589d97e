/*
 * Holds the gross and net sums of one charge, with its VAT type, VAT percent and currency.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationBalanceChargeAmountEntity(
    val grossAmount: Double,
    val netAmount: Double,
    val vatType: String,
    val vatPercent: Double,
    val currency: String
)
