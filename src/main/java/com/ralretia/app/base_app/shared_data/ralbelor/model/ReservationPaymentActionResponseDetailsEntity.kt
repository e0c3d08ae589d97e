/*
 * Holds two required strings, a result code and a reference, used as an action response's details.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

internal data class ReservationPaymentActionResponseDetailsEntity(
    val resultCode: String,
    val pspReference: String,
)
