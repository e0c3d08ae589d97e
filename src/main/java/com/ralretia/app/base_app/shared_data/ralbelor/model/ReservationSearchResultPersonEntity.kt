/*
 * Holds a guest's first and last name as shown in reservation search results.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationSearchResultPersonEntity(
    val firstName: String,
    val lastName: String,
)
