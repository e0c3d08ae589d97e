/*
 * Looks up a legacy hotel entity by hotel code; the TResult may carry null.
 */
package melnelio

import app.tresult.TResult
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyHotelEntity

interface TorbeRoRepository {
    suspend fun fetchLegacyHotel(hotelCode: String): TResult<TorbeRoLegacyHotelEntity?>
}
