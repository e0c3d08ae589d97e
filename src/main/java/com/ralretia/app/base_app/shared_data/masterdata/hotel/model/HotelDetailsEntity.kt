/*
 * Holds one hotel's master data in read-only fields: identifiers, texts, currency, outbound IP
 * addresses, two radius values, city, location, and nested room, breakfast, check-in/out,
 * availability, extra-service and media entities.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

import com.ralretia.app.base_app.shared_data.masterdata.city.model.CityEntity
import com.ralretia.app.base_app.shared_data.masterdata.model.AssetEntity
import com.ralretia.app.base_app.shared_data.masterdata.model.AvailabilityConfigurationEntity
import com.ralretia.app.base_app.shared_data.masterdata.model.LocationEntity

/**
 * As a data class it compares and copies by value; descriptions, breakfast, configurations, images
 * and the IP list may be null, while the room type, extra service and media lists cannot.
 */
data class HotelDetailsEntity(
    val entryId: String,
    val entryTitle: String,
    val code: String,
    val name: String,
    val shortDescription: String?,
    val description: String?,
    val currencyCode: String,
    val publicOutboundIpAddresses: List<String>?,
    val guestInHotelRadius: Double,
    val guestNearHotelRadius: Double,
    val city: CityEntity,
    val location: LocationEntity,
    val roomTypes: List<RoomTypeEntity>,
    val breakfast: BreakfastEntity?,
    val roomConfiguration: RoomConfigurationEntity?,
    val checkInCheckOutConfiguration: CheckInCheckOutConfigurationEntity,
    val availabilityConfiguration: AvailabilityConfigurationEntity?,
    val reservationExtraServices: List<ReservationExtraServiceEntity>,
    val mediaAssets: List<AssetEntity>,
    val mainImage: AssetEntity?,
    val heroImage: AssetEntity?,
    val reservationSourceSystem: String?
)
