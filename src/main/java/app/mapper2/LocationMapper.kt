/*
 * Maps a location entity to a Location. Missing coordinates, "lat", "lon" or street throw a
 * NullPointerException, while the address query passes through as given.
 */
package app.mapper2

import app.location2.Coordinates
import location.Location
import com.ralretia.app.base_app.shared_data.masterdata.model.LocationEntity

class LocationMapper {
    suspend fun map(
        entity: LocationEntity
    ) = Location(
        entity.googleMapsAddressQuery,
        entity.coordinates?.let { Coordinates(it["lat"]!!, it["lon"]!!) }!!,
        entity.street!!
    )
}
