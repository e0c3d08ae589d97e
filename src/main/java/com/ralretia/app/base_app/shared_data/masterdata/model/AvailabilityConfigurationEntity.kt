/*
 * Availability flags per entry; each Boolean is nullable, so callers must handle null.
 */
package com.ralretia.app.base_app.shared_data.masterdata.model

data class AvailabilityConfigurationEntity(
    val entryTitle: String?,
    val hiddenOnProduction: Boolean?,
    val bookable: Boolean?,
    val isOpen: Boolean?
)
