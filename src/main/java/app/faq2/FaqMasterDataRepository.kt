package app.faq2

import app.datasource.HotelDetailRepository
import app.faq.mapper.FaqMapper
import app.faq3.FaqMain
import app.language2.GetUserLocale
import app.tresult.TResult
import provider.ApiProvider

class FaqMasterDataRepository(
    private val mapper: FaqMapper,
    private val getUserLocale: GetUserLocale,
    apiProvider: ApiProvider
) : HotelDetailRepository {

    /**
     * The API is fetched on the first getFaq call, not at construction.
     */
    private val apiLazy = lazy {
        apiProvider.masterDataApi
    }

    override suspend fun getFaq(hotelCode: String): TResult<FaqMain> {
        // Runs outside safeRunAsync, so an exception here is thrown, not wrapped.
        val language = getUserLocale.resolveLanguageTag()

        return TResult.safeRunAsync {
            apiLazy.value.getFaq(hotelCode = hotelCode, language = language)
        }.mapAsync {
            mapper.mapMain(
                it, hotelCode
            )
        }
    }
}
