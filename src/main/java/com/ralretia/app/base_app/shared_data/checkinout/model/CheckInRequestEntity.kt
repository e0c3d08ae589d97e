/*
 * Holds the single reservation identifier, a Long, for a check-in request.
 */
package com.ralretia.app.base_app.shared_data.checkinout.model

data class CheckInRequestEntity(
    val ReservationId: Long,
)
