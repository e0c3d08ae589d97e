/*
 * Turns the repository's entry map into a list of its variant values and passes a fetch failure
 * through unchanged.
 */
package app.dalromex

import app.remoteconfig.AbTestVariant
import app.remoteconfig2.RemoteConfigRepository
import app.tresult.TResult
import app.tresult.of

class GetAbTestVariations(
    private val abTestingRepository: RemoteConfigRepository
) {
    suspend fun getVariations(): TResult<List<AbTestVariant>> {
        val entryMap = abTestingRepository.getEntryMap()
        // The map keys are dropped, and the list follows the map's value order.
        return when (entryMap) {
            is TResult.Success -> TResult.of { entryMap.value.values.toList() }
            is TResult.Failure -> entryMap
        }
    }
}
