/*
 * Wraps exactly one required details object with result code and reference.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

internal data class ReservationPaymentActionResponseEntity(
    val details: ReservationPaymentActionResponseDetailsEntity,
)
