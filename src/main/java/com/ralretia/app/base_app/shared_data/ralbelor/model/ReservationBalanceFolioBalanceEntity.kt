/*
 * Pairs a Double amount with its currency string, reused by folios and payments.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationBalanceFolioBalanceEntity(
    val amount: Double,
    val currency: String
)
