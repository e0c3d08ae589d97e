/*
 * Fetches one item, with its options, from a menu setup by item id; callers may choose the caching
 * strategy, which defaults to offline-first.
 */
package app.order

import app.torbero.repository.TorbeRoApi
import app.tresult.TResult
import cache.CachingStrategy
import dining.torbero.TorbeRoItem
import dining.torbero.TorbeRoMenuSetup

class PlaceOrder(private val repository: TorbeRoApi) {
    suspend operator fun invoke(menuSetup: TorbeRoMenuSetup, itemId: String, strategy: CachingStrategy = CachingStrategy.OfflineFirst): TResult<TorbeRoItem> =
        repository.getItemOptions(menuSetup, itemId, strategy)
}
