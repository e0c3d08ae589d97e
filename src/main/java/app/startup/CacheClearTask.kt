/*
 * Clears four local caches in sequence when run, FAQ, hotel, art and then country; if one clear
 * call throws, the caches after it are left uncleared.
 */
package app.startup

import app.callbacks.SuspendAction
import app.data.local.CountryRepository
import app.data.local.HotelRepository
import app.repository.ArtRepository
import app.repository.FaqRepository

class CacheClearTask(
    private val faqCacheRepository: FaqRepository,
    private val hotelCacheRepository: HotelRepository,
    private val artCacheRepository: ArtRepository,
    private val countryCacheRepository: CountryRepository
) : SuspendAction {
    override suspend fun run() {
        faqCacheRepository.clearFaqContent()
        hotelCacheRepository.clear()
        artCacheRepository.clearArtContent()
        countryCacheRepository.clear()
        // Add other caches here
    }
}
