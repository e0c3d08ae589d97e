/*
 * Pairs a rate plan id with its code; both are required non-null strings.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationDetailsRatePlanEntity(
    val ratePlanId: String,
    val ratePlanCode: String
)
