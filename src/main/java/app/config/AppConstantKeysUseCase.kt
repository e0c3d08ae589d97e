/*
 * Exposes the remote-config lookup of app constant keys as a suspend call returning a TResult, and
 * invoking the instance directly does the same.
 */
package app.config

import app.remoteconfig2.RemoteConfigRepository
import app.tresult.TResult
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys

class AppConstantKeysUseCase(
    private val repository: RemoteConfigRepository,
) {
    suspend fun fetchAppConstants(): TResult<AppConstantKeys> = repository.getAppConstants()

    suspend operator fun invoke(): TResult<AppConstantKeys> = fetchAppConstants()
}
