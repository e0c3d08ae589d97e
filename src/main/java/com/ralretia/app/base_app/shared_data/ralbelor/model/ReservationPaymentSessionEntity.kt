/*
 * Keeps payment sessions as untyped Gson JSON elements, leaving their structure to callers.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

import com.google.gson.JsonElement

data class ReservationPaymentSessionEntity(
    val paymentSessions: List<JsonElement>,
)
