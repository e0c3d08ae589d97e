/*
 * Keeps the last invoice list with the clock time it was stored, and returns it only within five
 * minutes of that time; a read after expiry drops the entry.
 */
package app.data.subscription

import app.clock.WallClock
import app.subscription.domain.SubscriptionInvoice
import com.ralretia.app.base_app.shared_data.cache.model.CachedEntity
import java.util.concurrent.TimeUnit

class InvoiceCache(
    private val systemTimeMillis: WallClock,
) {
    private var cache: CachedEntity<List<SubscriptionInvoice>>? = null

    fun setCache(invoices: List<SubscriptionInvoice>) {
        cache = CachedEntity(
            invoices,
            systemTimeMillis.now(),
        )
    }

    fun getCache(): List<SubscriptionInvoice>? {
        val cache = cache?.takeIf { it.isFresh() }

        if (cache == null) {
            this.cache = null
        }

        return cache?.cache
    }

    /**
     * Fresh means now is strictly before cachedAt plus 300000 ms, so an entry stored at 1000 is
     * missed by a read at 301000.
     */
    private fun <T> CachedEntity<T>?.isFresh(): Boolean {
        return this != null &&
                systemTimeMillis.now() < (this.cachedAt + cacheTtlMillis)
    }

    companion object {
        private val cacheTtlMillis = TimeUnit.MINUTES.toMillis(5)
    }
}
