/*
 * Turns a HotelEntity into a Hotel, or into null when the entity should not appear. It hands
 * location, city and image conversion to the injected mappers. Because map suspends, it must be
 * called from a coroutine.
 */
package app.masterdata.mapper

import app.common.extension.isRelease
import app.hotel4.Hotel
import app.mapper2.AssetMapper
import app.mapper2.CityMapper
import app.mapper2.LocationMapper
import app.media.model.MediaSource
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.HotelEntity

class HotelMapper(
    private val locationMapper: LocationMapper,
    private val cityMapper: CityMapper,
    private val assetMapper: AssetMapper,
    private val blackListMapper: HotelCodeMatcher,
) {

    suspend fun map(entity: HotelEntity): Hotel? {
        // In release builds only hotels explicitly not hidden on production are mapped
        if ("release".isRelease()) {
            if (entity.availabilityConfiguration?.hiddenOnProduction != false) {
                return null
            }
        }
        val code = entity.code ?: return null
        // Codes that the matcher reports as a special brand are dropped before any other mapping
        // work.
        if (blackListMapper.isSpecialBrand(code)) return null

        // inMaintenance is true only when bookable is explicitly false, so a missing configuration
        // keeps the hotel bookable. A missing entryId or name throws rather than returning null.
        return Hotel(
            id = entity.entryId!!,
            name = entity.name!!,
            code = code,
            location = locationMapper.map(entity.location),
            inMaintenance = entity.availabilityConfiguration?.bookable == false,
            city = cityMapper.map(entity.city),
            mainImage = entity.mainImage?.let {
                // An image is kept only when the asset maps to a static source; any other media
                // kind becomes null.
                assetMapper.toMedia(it)
            } as? MediaSource.Static,
            heroImage = entity.heroImage?.let {
                assetMapper.toMedia(it)
            } as? MediaSource.Static,
        )
    }
}
