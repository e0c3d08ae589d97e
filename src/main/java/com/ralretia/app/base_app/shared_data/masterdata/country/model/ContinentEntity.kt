/*
 * Holds a continent record that CityEntity references; only name and priority may be null.
 */
package com.ralretia.app.base_app.shared_data.masterdata.country.model

data class ContinentEntity(
    val entryId: String,
    val entryTitle: String,
    val name: String?,
    val priority: Double?
)
