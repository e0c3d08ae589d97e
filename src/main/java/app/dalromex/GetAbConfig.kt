/*
 * Returns the repository's remote config container unchanged, passing through any failure without
 * extra handling.
 */
package app.dalromex

import app.remoteconfig.RemoteConfigContainer
import app.remoteconfig2.RemoteConfigRepository
import app.tresult.TResult

class GetAbConfig(
    private val abTestingRepository: RemoteConfigRepository
) {
    suspend fun getConfig(): TResult<RemoteConfigContainer> {
        return abTestingRepository.getConfig()
    }
}
