/*
 * Fetches the menu for a given menu setup, always asking the repository for offline-first caching,
 * which callers cannot change here.
 */
package app.order

import app.torbero.repository.TorbeRoApi
import app.tresult.TResult
import cache.CachingStrategy
import dining.torbero.TorbeRoMenu
import dining.torbero.TorbeRoMenuSetup

class GetMenu(private val repository: TorbeRoApi) {
    suspend operator fun invoke(menuSetup: TorbeRoMenuSetup): TResult<TorbeRoMenu> =
        repository.getServingOptions(menuSetup, CachingStrategy.OfflineFirst)
}
