/*
 * Builds the full hotel details from a stored hotel entity by handing each nested part to an
 * injected mapper: location, city, room types, room controls, check-in/out settings, breakfast,
 * extra services and images. The basic hotel record is built first and embedded in the details.
 * Failures thrown by the delegate mappers, such as a missing required check-in time, propagate out
 * of map unchanged.
 */
package app.masterdata.mapper

import app.hotel4.Hotel
import app.hotel4.HotelDetails
import app.hotel4.ReservationSourceSystem
import app.mapper2.AssetMapper
import app.mapper2.CityMapper
import app.mapper2.LocationMapper
import app.media.model.MediaSource
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.HotelDetailsEntity

/**
 * The mapper keeps no mutable state of its own, only the injected collaborators, so one instance
 * can map any number of entities.
 */
class HotelDetailsMapper(
    private val locationMapper: LocationMapper,
    private val cityMapper: CityMapper,
    private val roomTypeMapper: RoomTypeMapper,
    private val roomControlConfigurationMapper: RoomConfigurationMapper,
    private val checkInOutConfigurationMapper: CheckInOutConfigurationMapper,
    private val reservationExtraServiceMapper: ReservationExtraServiceMapper,
    private val breakfastConfigurationMapper: BreakfastMapper,
    private val assetMapper: AssetMapper,
) {
    /**
     * Throws NullPointerException when code, name, entryId, currencyCode or roomConfiguration is
     * missing. Throws IllegalArgumentException for any reservation source other than exactly
     * "ralbelor" or "amadeus", case-sensitive. Room types the mapper turns into null are skipped.
     */
    suspend fun map(entity: HotelDetailsEntity): HotelDetails {
        // Images are kept only when the asset mapper yields a MediaSource.Static; any other media
        // kind or a missing asset leaves the image null. The hero image is converted twice from
        // the same field, once for the hotel and once for the details. Unique selling points and
        // amenities are always empty here. Missing short descriptions and IP address lists become
        // empty, while description stays nullable. Breakfast is null whenever its mapper returns
        // null.
        return HotelDetails(
            hotel = Hotel(
                code = entity.code!!,
                name = entity.name!!,
                id = entity.entryId!!,
                location = locationMapper.map(entity.location),
                // Only an explicit "false" in the availability configuration sets this flag
                inMaintenance = entity.availabilityConfiguration?.bookable == false,
                city = cityMapper.map(entity.city),
                mainImage = entity.mainImage?.let(assetMapper::toMedia) as? MediaSource.Static,
                heroImage = entity.heroImage?.let(assetMapper::toMedia) as? MediaSource.Static,
            ),
            shortDescription = entity.shortDescription.orEmpty(),
            description = entity.description,
            currencyCode = entity.currencyCode!!,
            ipAddresses = entity.publicOutboundIpAddresses.orEmpty(),
            uniqueSellingPoints = emptyList(),
            amenities = emptyList(),
            roomTypes = entity.roomTypes
                .mapNotNull { roomTypeMapper.map(it) },
            heroImage = entity.heroImage?.let(assetMapper::toMedia) as? MediaSource.Static,
            roomControlConfiguration = roomControlConfigurationMapper.map(entity.roomConfiguration!!),
            checkInOutConfiguration = checkInOutConfigurationMapper
                .map(entity.checkInCheckOutConfiguration),
            breakfastConfiguration = breakfastConfigurationMapper.map(entity.breakfast),
            reservationExtraServices = entity.reservationExtraServices
                .map(reservationExtraServiceMapper::map),
            reservationSourceSystem = when (entity.reservationSourceSystem) {
                "ralbelor" -> ReservationSourceSystem.RALBELOR
                "amadeus" -> ReservationSourceSystem.AMADEUS
                else -> throw IllegalArgumentException(
                    "No suitable reservation source system found for ${entity.reservationSourceSystem}"
                )
            },
        )
    }

    companion object
}
