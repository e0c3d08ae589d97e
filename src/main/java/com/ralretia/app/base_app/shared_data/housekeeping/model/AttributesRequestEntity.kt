/*
 * Wraps one required reservation id as a request payload.
 */
package com.ralretia.app.base_app.shared_data.housekeeping.model

data class AttributesRequestEntity(
    val ReservationId: Long
)
