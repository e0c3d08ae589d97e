/*
 * Holds a guest's name, email and relation type for one reservation id, with no nullable field.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model.details

data class PostGuestRequestEntity(
    val ReservationId: Long,
    val GuestRelationType: String,
    val FirstName: String,
    val LastName: String,
    val Email: String,
)
