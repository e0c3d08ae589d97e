/*
 * Wraps a single required reservation id as a request value.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class ReservationIdRequestEntity(
    val ReservationId: Long
)
