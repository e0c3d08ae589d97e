/*
 * Bundles two date strings, an adult count and optional, nullable notification roles.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class AmendDatesRequestEntity(
    val arrivalDate: String,
    val departureDate: String,
    val adults: Int,
    val notifyRoles: List<String>?
)
