/*
 * Implements LanguageRepository on the checkout API. One call runs a cancellation step on the
 * server, and the other fetches cancellation data and maps it to CancellationInfo. Both calls wrap
 * the network request in TResult.safeRunAsync and return a TResult.
 */
package booking.cancel

import app.booking.cancellation.CancellationInfo
import app.hotel.repository.LanguageRepository
import app.tresult.TResult
import app.tresult.runCatching
import app.tresult.safeRunAsync
import cancellation.CancellationMapper
import data.api.ApiProvider
import data.api.CheckoutApi
import retrofit2.HttpException

class CancelBookingDataRepository(
    ralretiaPeltatorApi: ApiProvider,
    private val responseMapper: CancellationMapper,
) : LanguageRepository {
    /**
     * Taken from the provider on first use rather than at construction.
     */
    private val api: CheckoutApi by lazy { ralretiaPeltatorApi.checkoutApi }

    override suspend fun updateLanguage(
        hotelCode: String,
        segmentCode: String,
        languageCode: String,
    ): TResult<Unit> = TResult.safeRunAsync {
        val response = api.processCancellation(hotelCode, segmentCode, languageCode)
        // A non-2xx response becomes an HttpException, so it leaves the block as an error rather
        // than as Unit.
        if (!response.isSuccessful) throw HttpException(response)
    }

    /**
     * The mapper runs only after the API call succeeds. An API Failure is returned unchanged, and
     * runCatching captures any mapper error.
     */
    override suspend fun getCancellationInfo(
        hotelCode: String,
        segmentCode: String,
        languageCode: String,
    ): TResult<CancellationInfo> =
        when (val result = TResult.safeRunAsync {
            api.calculateCancellation(
                hotelCode,
                segmentCode,
                languageCode,
            )
        }) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching { responseMapper.map(result.value) }
        }
}
