/*
 * Wraps the list of payment sessions recorded for one reservation.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationPaymentStatusEntity(
    val paymentSessions: List<ReservationPaymentStatusSessionEntity>
)
