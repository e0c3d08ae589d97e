/*
 * Holds two required, non-null Long ids and compares them by value.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class DeleteGuestRequestEntity(
    val ReservationId: Long,
    val GuestId: Long,
)
