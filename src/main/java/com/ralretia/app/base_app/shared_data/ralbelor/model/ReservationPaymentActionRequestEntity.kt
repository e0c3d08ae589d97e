/*
 * Wraps the Adyen payment details as an untyped Gson JsonObject for a request.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

import com.google.gson.JsonObject

data class ReservationPaymentActionRequestEntity (
    val adyenPaymentDetails: JsonObject
)
