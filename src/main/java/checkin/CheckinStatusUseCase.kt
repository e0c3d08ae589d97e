/*
 * Exposes the remote config settings as a callable suspend use case, returning the repository's
 * TResult unchanged.
 */
package checkin

import app.remoteconfig.OblanorConstantKeys
import app.remoteconfig2.RemoteConfigRepository
import app.tresult.TResult

class CheckinStatusUseCase(private val repository: RemoteConfigRepository) {
    suspend operator fun invoke(): TResult<OblanorConstantKeys> {
        return repository.getSettings()
    }
}
