/*
 * Describes one payment method by type, details and name, any of which may be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

internal data class ReservationPaymentMethodEntity(
    val type: String?,
    val details: String?,
    val name: String?
)
