/*
 * One reservation balance charge, with its money figures nested in
 * ReservationBalanceChargeAmountEntity. serviceType, isPosted, type and subAccountId may be null,
 * so readers must handle their absence.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationBalanceChargeEntity(
    val id: String,
    val serviceType: String?,
    val name: String,
    val isPosted: Boolean?,
    val serviceDate: String,
    val created: String,
    val movedReason: String,
    val amount: ReservationBalanceChargeAmountEntity,
    val quantity: Int,
    val type: String?,
    val subAccountId: String?
)
