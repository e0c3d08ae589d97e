/*
 * Holds a non-null list of payment method entries, which may be empty.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

internal data class ReservationPaymentMethodsEntity(
    val paymentMethods: List<ReservationPaymentMethodEntity>
)
