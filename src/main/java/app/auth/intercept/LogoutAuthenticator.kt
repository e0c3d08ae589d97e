/*
 * Keeps the base authenticator's 401 refresh behaviour. When the retry limit is hit, it also
 * publishes an AuthLogoutData event that marks the session expired and carries the request URL,
 * the status code and the response body.
 */
package app.auth.intercept

import java.time.Clock
import social.auth.AuthLogoutData
import app.casting2.CastDataSource
import okhttp3.Response
import auth4.IReckonAuthenticationTokenDataRepository
import dagger.Lazy

class LogoutAuthenticator(
    private val logoutDispatcher: Lazy<CastDataSource>,
    clock: Clock,
    ireckonAuthenticationTokenDataRepository: IReckonAuthenticationTokenDataRepository
) : IReckonBaseAuthenticator(clock, ireckonAuthenticationTokenDataRepository) {

    override fun isRetryLimitReached(response: Response): Boolean {
        val isLimitReached = super.isRetryLimitReached(response)
        if (isLimitReached) {
            // The Lazy dispatcher is first resolved here. peekBody reads at most 100000 bytes
            // without consuming the response body.
            logoutDispatcher.get().publish(
                AuthLogoutData(
                    sessionExpired = true,
                    path = response.request.url.toString(),
                    errorType = response.code.toString(),
                    errorText = response.peekBody(100000).string()
                )
            )
        }
        return isLimitReached
    }
}
