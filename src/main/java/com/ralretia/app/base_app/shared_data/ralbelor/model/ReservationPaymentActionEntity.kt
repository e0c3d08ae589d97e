/*
 * Carries a payment action's type, subtype, method type, payment data and two tokens, all as
 * non-null strings.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationPaymentActionEntity (
    val type: String,
    val subtype: String,
    val paymentData: String,
    val paymentMethodType: String,
    val authorisationToken: String,
    val token: String
)
