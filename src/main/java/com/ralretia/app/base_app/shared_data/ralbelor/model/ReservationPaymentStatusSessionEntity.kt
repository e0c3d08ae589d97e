/*
 * Describes one payment session, keeping its type, status and timestamp as raw strings while the
 * gross amount is a nested entity.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationPaymentStatusSessionEntity(
    val type: String,
    val sessionId: String,
    val paymentReference: String,
    val totalGrossAmount: ReservationPaymentAmountEntity,
    val status: String,
    val timestamp: String
)
