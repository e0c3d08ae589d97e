/*
 * Payment request body that takes the method either as raw Gson JSON or by id, plus return URL and
 * type.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

import com.google.gson.JsonObject

internal data class ReservationPaymentRequestEntity(
    val paymentMethod: JsonObject?,
    val paymentMethodId : String?,
    val returnUrl: String,
    val type: String,
    val storePaymentMethodInProfile: Boolean? = null
)
