/*
 * Fetches the app constants and returns privacyRequestUrl from them. Any fetch failure is returned
 * as is, and the field is read inside TResult.runCatching.
 */
package privacy.usecase

import app.config.AppConstantKeysUseCase
import app.tresult.TResult
import app.tresult.runCatching

class GetPrivacyRequestUrl(private val getAppConfigConstants: AppConstantKeysUseCase) {
    suspend operator fun invoke(): TResult<String> {
        return when (val result = this.getAppConfigConstants.fetchAppConstants()) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching { result.value.privacyRequestUrl }
        }
    }
}
