package app.city

import app.location2.Coordinates
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

/**
 * Модель города
 */
data class City(
    val id: String,
    val name: String,
    val radius: Int,
    val location: Coordinates,
    val continent: Continent,
    val country: Country,
    val timeZone: String,
)
