/*
 * Serves hotels cache-first, falling back to the master repository's full profile list, which is
 * logged on failure and saved to the cache on success. One shared mutex serialises both methods,
 * so a cache miss and its refill are not interleaved with another call.
 */
package hotels.provider

import app.common.extension.airportGroup
import app.common.extension.onSuccessConcurrently
import app.data.local.HotelRepository
import app.datasource.HotelProfileRepository
import app.hotel4.Hotel
import app.logger.Logger.Default.AppLogger
import app.tresult.TResult
import app.tresult.onFailure
import app.tresult.runCatching
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HotelProvider(
    private val hotelMasterDataBaseRepository: HotelProfileRepository,
    private val hotelCacheRepository: HotelRepository,
) {

    // Serialises cache lookups and refreshes from the master repository.
    private val mutex = Mutex()

    suspend fun provide(hotelCode: String): TResult<Hotel> {
        return mutex.withLock {
            // A cache hit returns early from provide, and withLock still releases the mutex
            // through its finally block.
            hotelCacheRepository.getHotelByCode(hotelCode)
                ?.let { TResult.success(it) }
                ?.let { return it }

            when (
                val result = hotelMasterDataBaseRepository.getProfileList()
                    .onFailure { AppLogger.e(it, "failed getting hotel") }
                    .onSuccessConcurrently { hotelCacheRepository.saveHotels(it) }
            ) {
                is TResult.Failure -> result
                is TResult.Success -> TResult.runCatching {
                    // Matches by airport group rather than exact code; when nothing matches, first
                    // throws and runCatching turns that into a Failure.
                    result.value.first { it.hotelCode in hotelCode.airportGroup() }
                }
            }
        }
    }

    suspend fun provide(): TResult<List<Hotel>> {
        return mutex.withLock {
            when (
                val result = hotelCacheRepository.getAllHotels()
                    ?.let { TResult.success(it) }
                    ?: hotelMasterDataBaseRepository.getProfileList()
                        .onFailure { AppLogger.e(it, "failed getting hotels") }
                        .onSuccessConcurrently { hotelCacheRepository.saveHotels(it) }
            ) {
                is TResult.Failure -> result
                is TResult.Success -> TResult.runCatching {
                    // Duplicate hotel codes keep their first occurrence, whether the list came
                    // from the cache or the repository.
                    result.value.distinctBy { it.hotelCode }
                }
            }
        }
    }

}
