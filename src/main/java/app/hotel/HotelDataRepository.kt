package app.hotel

import app.hotel4.Hotel
import app.hotel4.HotelDetails
import app.tresult.TResult
import app.tresult.onFailure
import hotels.provider.HotelDetailsProvider
import hotels.provider.HotelProvider
import app.logger.Logger
import loyalty.codes.CitizenCodeRepository

/**
 * Hotel repository backed by the [HotelProvider] and [HotelDetailsProvider] classes.
 *
 * @property hotelProvider Used to retrieve the hotels.
 * @property hotelDetailsProvider Used to retrieve the hotel details.
 */
class HotelDataRepository(
    private val hotelProvider: HotelProvider,
    private val hotelDetailsProvider: HotelDetailsProvider
) : CitizenCodeRepository {

    /**
     * Retrieves the [HotelDetails] for the given code, logging a failed result.
     *
     * @param code The hotel code.
     * @return A [TResult] that either contains the corresponding [HotelDetails] or the failure.
     */
    override suspend fun validateCode(code: String): TResult<HotelDetails> {
        // A failure is only logged here, then handed back to the caller; nothing is retried or
        // replaced with a default.
        return hotelDetailsProvider
            .provide(code)
            .onFailure { Logger.e(it, "debug details failed") }
    }

    /**
     * Fetches all hotels using the [HotelProvider.provideAll] function.
     *
     * @return A list of [Hotel] objects wrapped in a [TResult].
     */
    override suspend fun fetchCodes(): TResult<List<Hotel>> {
        // Unlike getHotelDetails, failures on this path are not logged before being returned.
        return hotelProvider.provide()
    }

    /**
     * Fetches a single [Hotel] for the given code using the [HotelProvider.provide] function.
     *
     * @param code The code of the hotel to fetch.
     * @return A [Hotel] object wrapped in a [TResult].
     */
    override suspend fun fetchCodeDetails(code: String): TResult<Hotel> {
        // Returns the Hotel itself; the details for a code come from getHotelDetails.
        return hotelProvider.provide(code)
    }
}
