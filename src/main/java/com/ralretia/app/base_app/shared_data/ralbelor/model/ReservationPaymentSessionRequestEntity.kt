/*
 * Session request with return URL and type whose store-method flag defaults to true, unlike the
 * payment request's null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationPaymentSessionRequestEntity(
    val returnUrl: String,
    val type: String,
    val storePaymentMethodInProfile: Boolean = true
)
