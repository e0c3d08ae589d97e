/*
 * Serves FAQ data for a hotel code cache-first: a cached entry is returned as a success, and
 * otherwise the master hotel-detail repository is queried and a successful result is saved into
 * the FAQ cache.
 */
package app.faq.data

import app.common.extension.onSuccessConcurrently
import app.datasource.HotelDetailRepository
import app.faq3.FaqMain
import app.hotel.api.HotelDataSource
import app.repository.FaqRepository
import app.tresult.TResult

class FaqDataRepository(
    private val masterDataRepository: HotelDetailRepository,
    private val faqCacheRepository: FaqRepository
) : HotelDataSource {
    override suspend fun loadHotel(hotelCode: String): TResult<FaqMain> {
        // The fallback runs only when the cache lookup returns null, because the let block always
        // yields a non-null success.
        return faqCacheRepository.findFaqByHotelCode(hotelCode)?.let { cacheResult ->
            TResult.success(cacheResult)
        } ?: masterDataRepository.getHotelDetail(hotelCode).onSuccessConcurrently {
            faqCacheRepository.saveFaq(it)
        }
    }
}
