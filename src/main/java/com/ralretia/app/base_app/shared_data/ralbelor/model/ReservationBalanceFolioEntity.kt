/*
 * Describes one folio of a reservation balance: its debitor, reservation, booking and hotel codes,
 * its charge, payment, transitory and allowance lists, its overall balance, payment and allowance
 * limits, and the actions allowed on it.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

/**
 * The four list fields are nullable, so Kotlin callers must handle null separately from an empty
 * list.
 */
data class ReservationBalanceFolioEntity(
    val id: String,
    val created: String,
    val updated: String,
    val type: String,
    val debitor: ReservationBalanceDebitorEntity,
    val reservationCode: String,
    val bookingCode: String,
    val hotelCode: String,
    val charges: List<ReservationBalanceChargeEntity>?,
    val payments: List<ReservationBalanceFolioPaymentEntity>?,
    val transitoryCharges: List<ReservationBalanceChargeEntity>?,
    val allowances: List<ReservationBalanceChargeEntity>?,
    val balance: ReservationBalanceFolioBalanceEntity,
    val checkedOutOnAccountsReceivable: Boolean,
    val isMainFolio: Boolean,
    val allowedPayment: Double,
    val maximumAllowance: Double,
    val allowedActions: List<String>,
    val status: String
)
