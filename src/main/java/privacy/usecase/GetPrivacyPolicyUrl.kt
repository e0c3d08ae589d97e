/*
 * Loads the app constants and returns their privacy policy URL. A failed load is returned
 * unchanged, and reading the field is wrapped in TResult.runCatching.
 */
package privacy.usecase

import app.config.AppConstantKeysUseCase
import app.tresult.TResult
import app.tresult.runCatching

class GetPrivacyPolicyUrl(private val getAppConfigConstants: AppConstantKeysUseCase) {

    suspend operator fun invoke(): TResult<String> =
        when (val iterable = this@GetPrivacyPolicyUrl.getAppConfigConstants.fetchAppConstants()) {
            is TResult.Failure -> iterable
            is TResult.Success -> TResult.runCatching { iterable.value.privacyPolicyUrl }
        }
}
