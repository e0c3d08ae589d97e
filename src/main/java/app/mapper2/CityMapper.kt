/*
 * Builds a City from a city entity, mapping the continent and country through the injected
 * mappers.
 */
package app.mapper2

import app.city.City
import app.country.mapper.CountryMapper
import app.location2.Coordinates
import com.ralretia.app.base_app.shared_data.masterdata.city.model.CityEntity

class CityMapper(
    private val continentMapper: ContinentMapper,
    private val countryMapper: CountryMapper
) {
    /**
     * Each !! throws a NullPointerException when its field is missing, including a coordinates map
     * without "lat" or "lon". The radius is passed through as given.
     */
    suspend fun map(
        entity: CityEntity
    ) = City(
        id = entity.entryId!!,
        name = entity.name!!,
        continent = continentMapper.map(entity.continent),
        country = countryMapper.toCountry(entity.country)!!,
        timeZone = entity.timeZone.identifier!!,
        radius = entity.cityBoundaryRadius,
        location = entity.coordinates?.let { Coordinates(it["lat"]!!, it["lon"]!!) }!!
    )
}
