/*
 * Looks up a hotel's FAQ through the master-data API in the user's language and maps the response
 * into a FaqMain inside a TResult. The API is obtained lazily from the provider. The language is
 * resolved first, then the API call runs inside safeRunAsync, then mapper.mapMain runs on the
 * result through mapAsync.
 */
package app.faq2

import app.datasource.HotelDetailRepository
import app.faq.mapper.FaqMapper
import app.faq3.FaqMain
import app.language2.GetUserLocale
import app.tresult.TResult
import app.tresult.mapAsync
import app.tresult.safeRunAsync
import masterdata.MasterDataApiProvider

class FaqMasterDataRepository(
    private val mapper: FaqMapper,
    private val getUserLocale: GetUserLocale,
    apiProvider: MasterDataApiProvider
) : HotelDetailRepository {

    /**
     * The API is fetched on the first getHotelDetail call, not at construction.
     */
    private val apiLazy = lazy {
        apiProvider.getMasterDataApi()
    }

    override suspend fun getHotelDetail(hotelCode: String): TResult<FaqMain> {
        // The language is resolved outside the safeRunAsync block, so it is computed before the
        // API is first created or called.
        val language = getUserLocale.resolveLanguageTag()

        return TResult.safeRunAsync {
            // The first access to apiLazy.value calls apiProvider.getMasterDataApi(). Later calls
            // reuse that same instance.
            apiLazy.value.getFaq(hotelCode = hotelCode, language = language)
        }.mapAsync {
            mapper.mapMain(
                it, hotelCode
            )
        }
    }
}
