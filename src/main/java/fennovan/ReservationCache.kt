/*
 * Keeps reservation details in memory, each stamped with the wall-clock time it was stored, and
 * treats them as valid for five minutes. Stored entries are replaced by reservation identifier,
 * while lookups match only Amadeus identifiers by numeric id. A stale entry is dropped when it is
 * looked up, not in the background.
 */
package fennovan

import app.checkin4.ReservationDetails
import app.common.extension.replaceOrAppend
import app.clock.WallClock
import com.ralretia.app.base_app.shared_data.cache.model.CachedEntity
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.util.concurrent.TimeUnit

class ReservationCache(private val systemTimeMillis: WallClock) {
    /**
     * The list is swapped for a new one on each change instead of being edited in place.
     */
    private var entries: List<CachedEntity<ReservationDetails>> = emptyList()

    private fun removeByReservationId(id: Long) {
        val list = entries.toMutableList().also {
            it.removeAll {
                (it.cache.reservation.identifier as? ReservationID.Amadeus?)?.id == id
            }
        }

        entries = list
    }
    private fun removeAll() {
        entries = emptyList()
    }
    private fun <T> isFresh(entry: CachedEntity<T>?): Boolean {
        // The check is strict: an entry cached at 1000 ms is fresh up to 300999 ms and stale from
        // 301000 ms.
        return entry != null && systemTimeMillis.now() < entry.cachedAt + cacheTtlMillis
    }

    fun put(details: ReservationDetails) {
        val entity = CachedEntity(details, systemTimeMillis.now())
        // Storing again under the same identifier renews the timestamp, which restarts the
        // five-minute window.
        entries = entries.replaceOrAppend(entity) {
            it.cache.reservation.identifier == entity.cache.reservation.identifier
        }
    }

    fun clear() = removeAll()

    fun findByAmadeusId(id: Long): ReservationDetails? {
        val entity = entries.firstOrNull {
            (it.cache.reservation.identifier as? ReservationID.Amadeus?)?.id == id
        } ?: return null

        // Stale entries are evicted on lookup
        return if (isFresh(entity)) entity.cache else run {
            // This removes every entry with this Amadeus id, not just the stale one that was
            // found.
            removeByReservationId(id)
            null
        }
    }

    companion object {
        private val cacheTtlMillis = TimeUnit.MINUTES.toMillis(5)
    }
}
