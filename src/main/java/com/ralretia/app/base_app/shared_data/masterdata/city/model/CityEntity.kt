/*
 * Holds one master-data city record and links it to its continent, country and time zone entities.
 */
package com.ralretia.app.base_app.shared_data.masterdata.city.model

import com.ralretia.app.base_app.shared_data.masterdata.country.model.ContinentEntity
import com.ralretia.app.base_app.shared_data.masterdata.country.model.CountryEntity
import com.ralretia.app.base_app.shared_data.masterdata.model.TimeZoneEntity

/**
 * The boundary radius is a plain Int with no unit in the code, and coordinates are a string-keyed
 * map, so no key is sure to be present.
 */
data class CityEntity(
    val entryId: String,
    val entryTitle: String,
    val name: String,
    val continent: ContinentEntity,
    val country: CountryEntity,
    val timeZone: TimeZoneEntity,
    val cityBoundaryRadius: Int,
    val coordinates: Map<String, Double>
)
