/*
 * Holds the reservation overview list and the details of a single reservation in memory. Each
 * entry is stamped with the wall-clock time when it is stored and expires five minutes later.
 * Reading stale overviews drops only the overviews. Reading details that are stale or missing for
 * the requested code clears the whole cache, including any overviews.
 */
package ralbelor.identityupload

import app.checkin4.ReservationDetails
import app.checkin4.ReservationOverview
import app.clock.WallClock
import com.ralretia.app.base_app.shared_data.cache.model.CachedEntity
import java.util.concurrent.TimeUnit

class ReservationCache(
    private val systemTimeMillis: WallClock
) {
    private var overviewsCache: CachedEntity<List<ReservationOverview>>? = null
    private var detailsCache: Map<String, CachedEntity<ReservationDetails>> = mutableMapOf()

    fun putDetails(details: ReservationDetails) {
        val reservationCode = details.reservation.identifier.ID
        val detailsEntity = CachedEntity(details, systemTimeMillis.now())
        // This replaces the whole map instead of adding to it, so only the details put most
        // recently are kept. Putting a second reservation code discards the first.
        detailsCache = mapOf(reservationCode to detailsEntity)
    }

    fun putOverviews(overviews: List<ReservationOverview>) {
        overviewsCache = CachedEntity(overviews, systemTimeMillis.now())
    }

    fun clear() {
        overviewsCache = null
        detailsCache = mutableMapOf()
    }

    fun getDetails(reservationCode: String): ReservationDetails? {
        val cached = detailsCache[reservationCode]
        val isCacheFresh = isFresh(cached)
        return when (isCacheFresh) {
            true -> cached?.cache
            false -> {
                // An unknown code also lands here, because a null entry is never fresh, so asking
                // for a code that isn't cached wipes the overviews too.
                clear()
                null
            }
        }
    }

    fun getOverviews(): List<ReservationOverview>? {
        val cached = overviewsCache
        val isCacheFresh = isFresh(cached)
        return when (isCacheFresh) {
            true -> cached?.cache
            false -> {
                overviewsCache = null
                null
            }
        }
    }

    private fun <T> isFresh(cache: CachedEntity<T>?): Boolean {
        // With cachedAt 1,000,000 and a TTL of 300,000, the entry is fresh while now is below
        // 1,300,000 and stale from exactly 1,300,000 onward. A null entry is always stale.
        val cacheEndDate = (cache?.cachedAt ?: 0) + cacheTtlMillis
        return cache != null && systemTimeMillis.now() < cacheEndDate
    }

    companion object {
        private val cacheTtlMillis = TimeUnit.MINUTES.toMillis(5)
    }
}
