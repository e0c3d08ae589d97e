/*
 * Fetches the art entries for a hotel code from the municipality master-data API, passing the
 * user's locale, and maps each returned item to an Art. The API client is built lazily and reused,
 * the request runs inside TResult.safeRunAsync, and mapAsync turns its response into the list.
 */
package app.art.repository

import app.pridevel.ArtEntityMapper
import app.datasource.HotelListRepository
import app.language2.GetUserLocale
import masterdata.MasterDataApiProvider
import app.model.art.Art
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.mapAsync
import app.tresult.safeRunAsync
import masterdata.MunicipalityApi

class ArtMasterDataRepository(
    private val mapper: ArtEntityMapper,
    private val getUserLocale: GetUserLocale,
    apiProvider: MasterDataApiProvider
) : HotelListRepository {

    /**
     * Created on the first getHotelList call and reused on later calls.
     */
    private val api: Lazy<MunicipalityApi> = lazy {
        apiProvider.getMasterDataApi()
    }

    override suspend fun getHotelList(hotelCode: String): TResult<List<Art>> {
       val locale = getUserLocale.resolveLanguageTag()
        return TResult.safeRunAsync {
            api.value.getArtMainEntity(
                hotelCode = hotelCode,
                locale = locale
            )
        }.mapAsync { response ->
            // Items that fail to map are skipped
            response.items.mapNotNull { restaurant ->
                TResult.safeRunAsync { mapper.toArtwork(restaurant) }.getOrNull()
            }
        }
    }
}
