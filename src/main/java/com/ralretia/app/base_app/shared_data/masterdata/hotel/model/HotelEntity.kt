/*
 * Holds one hotel's master-data record as an immutable data class, tying it to a CityEntity and a
 * LocationEntity and to optional image assets and an optional availability configuration.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

import com.ralretia.app.base_app.shared_data.masterdata.city.model.CityEntity
import com.ralretia.app.base_app.shared_data.masterdata.model.AssetEntity
import com.ralretia.app.base_app.shared_data.masterdata.model.AvailabilityConfigurationEntity
import com.ralretia.app.base_app.shared_data.masterdata.model.LocationEntity

/**
 * Only code, mainImage, heroImage and availabilityConfiguration may be null, so every other field
 * must be supplied when an instance is built.
 */
data class HotelEntity(
    val entryTitle: String,
    val entryId: String,
    val code: String?,
    val name: String,
    val city: CityEntity,
    val location: LocationEntity,
    val reservationSourceSystem: String,
    val mainImage: AssetEntity?,
    val heroImage: AssetEntity?,
    val availabilityConfiguration: AvailabilityConfigurationEntity?
)
