/*
 * Pairs a Double amount with a currency string, so fractional amounts carry floating-point
 * rounding.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationPaymentAmountEntity(
    val amount: Double,
    val currency: String,
)
