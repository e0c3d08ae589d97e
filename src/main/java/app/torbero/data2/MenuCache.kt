/*
 * Keeps menus in memory per outlet, stamping each entry with the wall-clock time when it is
 * stored. A read returns the menu only within 30 minutes of storing; a stale or missing entry is
 * evicted and read as null.
 */
package app.torbero.data2

import app.clock.WallClock
import com.ralretia.app.base_app.shared_data.cache.model.CachedEntity
import dining.torbero.TorbeRoMenu
import dining.torbero.OutletIdentifier
import java.util.concurrent.TimeUnit

class MenuCache(private val timeSource: WallClock) {

    private var menusByOutlet: MutableMap<OutletIdentifier, CachedEntity<TorbeRoMenu>> = mutableMapOf()

    private fun <T> isFresh(entity: CachedEntity<T>?): Boolean {
        return if (entity != null) {
            // Strict comparison means an entry stored at time t is stale from exactly t +
            // 1,800,000 ms onward.
            timeSource.now() < entity.cachedAt + CACHE_TTL_MILLIS
        } else false
    }

    fun putMenu(outletId: OutletIdentifier, menu: TorbeRoMenu) {
        menusByOutlet.put(outletId, CachedEntity(menu, timeSource.now()))
    }

    // A null outlet clears every cached menu.
    fun evictMenu(outletId: OutletIdentifier?) {
        if (outletId == null) {
            menusByOutlet.clear()
        } else {
            menusByOutlet.remove(outletId)
        }
    }

    fun getMenu(identifier: OutletIdentifier): TorbeRoMenu? {
        val menuCache = menusByOutlet.get(identifier)?.cache
        return if (isFresh(menusByOutlet.get(identifier))) {
            menuCache
        } else {
            // Also runs for absent IDs, where the removal changes nothing.
            evictMenu(identifier)
            null
        }
    }

    companion object {
        private val CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(30)
    }
}
