/*
 * Looks up a rate plan by code in the user's language through a master-data API and keeps only the
 * first entry of the response, with failures carried in the TResult.
 */
package app.booking2

import app.language2.GetUserLocale
import app.datasource.RatePlanRepository
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.runCatching
import app.tresult.safeRunAsync
import com.ralretia.app.base_app.shared_data.masterdata.booking.model.RatePlanEntity
import masterdata.MasterDataApiProvider

class BookingMasterDataRepository(
    getUserLocale: GetUserLocale,
    apiProvider: MasterDataApiProvider
) : RatePlanRepository {

    private val userLocale = getUserLocale

    /**
     * The API is taken from the provider only on first use, then reused for every later call.
     */
    private val apiLazy = lazy { apiProvider.getMasterDataApi() }

    private val api get() = apiLazy.value

    override suspend fun getRatePlan(ratePlanCode: String): TResult<RatePlanEntity> =
        userLocale.resolveLanguageTag().let { defaultLanguage ->
            TResult.safeRunAsync { api.getRatePlan(ratePlanCode, defaultLanguage) }.flatMap {
                TResult.runCatching { it.first() }
            }
        }
}
