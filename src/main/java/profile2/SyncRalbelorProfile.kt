/*
 * Refreshes consents through the injected ConsentSource and hands its TResult back to the caller
 * unchanged.
 */
package profile2

import app.consent2.ConsentSource
import app.tresult.TResult

class SyncRalbelorProfile(
    private val ralbelorProfileRepository: ConsentSource,
) {

    suspend fun sync(): TResult<Unit> {
        return ralbelorProfileRepository.refreshConsents()
    }
}
