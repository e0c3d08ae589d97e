/*
 * Records one folio payment, whose method and amount may each be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationBalanceFolioPaymentEntity(
    val id: String,
    val method: String?,
    val amount: ReservationBalanceFolioBalanceEntity?
)
