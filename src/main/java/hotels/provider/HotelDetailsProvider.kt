/*
 * Resolves one hotel's details cache-first: a cached entry is returned as a success without
 * querying the profile repository; on a miss, the repository result is logged if it failed, saved
 * to the cache if it succeeded, and then returned.
 */
package hotels.provider

import app.common.extension.onSuccessConcurrently
import app.data.local.HotelRepository
import app.datasource.HotelProfileRepository
import app.hotel4.HotelDetails
import app.logger.Logger.Default.AppLogger
import app.tresult.TResult
import app.tresult.onFailure

class HotelDetailsProvider(
    private val hotelMasterDataBaseRepository: HotelProfileRepository,
    private val hotelCacheRepository: HotelRepository
) {

    suspend fun provide(hotelCode: String): TResult<HotelDetails> {
        hotelCacheRepository.getHotelDetailsByCode(hotelCode)
            ?.let { TResult.success(it) }
            ?.let { return it }

        return hotelMasterDataBaseRepository.getHotelProfile(hotelCode)
            .onFailure { AppLogger.e(it, "failed getting hotel details") }
            .onSuccessConcurrently { hotelCacheRepository.saveHotelDetails(it) }
    }

}
