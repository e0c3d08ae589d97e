/*
 * Fetches a token from the token provider inside TResult.safeRunAsync and returns that result as
 * this source's text.
 */
package auth4

import api.error.TokenProvider
import app.tresult.TResult
import app.tresult.safeRunAsync
import feature.SingleTextSource

class IReckonSessionTokenDataRepository(
    private val tokenGenerator: TokenProvider
) : SingleTextSource {

    override suspend fun fetchText(): TResult<String> {
        return TResult.safeRunAsync { tokenGenerator.getToken() }
    }
}
