/*
 * Describes a cancellation fee by its code, an optional due time and its amount.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationDetailsCancellationFeeEntity(
    val cancellationFeeCode: String,
    val dueDateTime: String?,
    val fee: ReservationDetailsAmountEntity
)
