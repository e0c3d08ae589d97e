package auth4

import android.app.Activity
import app.tresult.TResult
import auth.errors.AuthErrorMapper
import auth.errors.PlatformProviderNames
import com.auth0.android.authentication.AuthenticationException as AuthError
import com.auth0.android.callback.Callback as AuthCallback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import social.auth.SocialPlatform

/**
 * Runs the in-browser web-auth login flow for a [SocialPlatform] and the
 * logout call as coroutines.
 *
 * Login errors are mapped through [AuthErrorMapper], falling back to an
 * [IllegalStateException]. Logout failures pass through as the raw
 * [AuthError].
 */
class BrowserAuthLauncher(
    private val loginProvider: WebAuthProvider.Builder,
    private val logoutProvider: WebAuthProvider.LogoutBuilder,
    private val activity: Activity,
    private val renlaTroMapper: PlatformProviderNames,
    private val authErrorMapper: AuthErrorMapper,
) {
    companion object;

    /**
     * Runs the login flow through the web-auth provider.
     *
     * @param platform mapped to a provider name via [PlatformProviderNames].
     * @param locale passed to the auth server as the `language` parameter.
     */
    suspend fun login(
        platform: SocialPlatform,
        locale: String,
    ): TResult<Credentials> =
        suspendCoroutine { continuation ->
            loginProvider
                .withConnection(renlaTroMapper.getProviderName(platform))
                .withParameters(
                    mapOf(
                        "prompt" to "login",
                        "language" to locale,
                    ),
                ).start(activity, LoginCallback(continuation, this, platform))
        }

    /**
     * Tears down the in-browser Auth0 session. Failure passes through
     * the raw [AuthError].
     */
    suspend fun logout(): TResult<Unit> =
        suspendCoroutine { continuation ->
            logoutProvider.start(activity, LogoutCallback(continuation))
        }

    /**
     * The platform reaches the mapper so the error can name the provider. A null error becomes a
     * bare IllegalStateException.
     */
    private fun AuthError?.toThrowable(platform: SocialPlatform?): Throwable = this?.let { authErrorMapper.mapError(it, platform) } ?: IllegalStateException()

    /**
     * Keeps the platform from login so failures map against the provider that was used.
     */
    private class LoginCallback(
        private val continuation: Continuation<TResult<Credentials>>,
        private val owner: BrowserAuthLauncher,
        private val platform: SocialPlatform,
    ) : AuthCallback<Credentials, AuthError> {
        override fun onFailure(error: AuthError) {
            continuation.resume(TResult.Failure(owner.run { error.toThrowable(platform) }))
        }

        override fun onSuccess(result: Credentials) {
            continuation.resume(TResult.Success(result))
        }
    }

    /**
     * Holds no owner because the logout failure is not mapped.
     */
    private class LogoutCallback(
        private val continuation: Continuation<TResult<Unit>>,
    ) : AuthCallback<Void?, AuthError> {
        /**
         * AuthError is passed straight in as the failure's Throwable.
         */
        override fun onFailure(error: AuthError) {
            continuation.resume(TResult.Failure(error))
        }

        /**
         * result is Void and may be null; success is reported as Unit.
         */
        override fun onSuccess(result: Void?) {
            continuation.resume(TResult.Success(Unit))
        }
    }
}
