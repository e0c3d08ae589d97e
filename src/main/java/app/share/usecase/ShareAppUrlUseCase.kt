/*
 * Loads the app configuration constants and takes the share-app URL from them. A failed fetch is
 * returned as it is, and reading the URL from a successful result goes through
 * TResult.runCatching.
 */
package app.share.usecase

import app.config.AppConstantKeysUseCase
import app.tresult.TResult
import app.tresult.runCatching

class ShareAppUrlUseCase(private val getAppConfigConstants: AppConstantKeysUseCase) {
    suspend fun fetchShareAppUrl(): TResult<String> {
        return when (val result = getAppConfigConstants.fetchAppConstants()) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching {
                result.value.shareAppUrl
            }
        }
    }
}
