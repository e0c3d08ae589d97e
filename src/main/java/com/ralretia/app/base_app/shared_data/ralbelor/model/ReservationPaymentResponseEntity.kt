/*
 * Pairs a required action object with a result code string.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

internal data class ReservationPaymentResponseEntity(
    val action: ReservationPaymentActionEntity,
    val resultCode: String,
)
