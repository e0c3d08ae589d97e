/*
 * Maps a continent entity to a Continent, requiring a name and rounding the priority to the
 * nearest integer, so 2.6 gives 3 and a missing priority gives 0.
 */
package app.mapper2

import app.city.Continent
import com.ralretia.app.base_app.shared_data.masterdata.country.model.ContinentEntity
import kotlin.math.roundToInt

class ContinentMapper  {
    suspend fun map(
        entity: ContinentEntity
    ) = Continent(
        entity.name!!,
        entity.priority?.roundToInt() ?: 0
    )
}
