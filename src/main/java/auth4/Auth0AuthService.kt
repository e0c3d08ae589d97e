/*
 * Turns four Auth0 Authentication API requests into suspend functions that return TResult. Each
 * method builds its request from apiClient, taking the scope from dataConfig.trailerKey and, where
 * a connection is set, the connection from dataConfig.footerKey. It then starts the request with a
 * private callback that holds the suspended continuation. That callback resumes once, with
 * TResult.Success of the response or TResult.Failure of the Throwable built by mapError. The
 * callbacks keep the service only to reach authErrorMapper, and no state is shared between calls.
 */
package auth4

import app.tresult.TResult
import auth.errors.AuthErrorMapper
import com.auth0.android.authentication.AuthenticationAPIClient as ApiClient
import com.auth0.android.authentication.AuthenticationException as AuthError
import com.auth0.android.authentication.PasswordlessType
import com.auth0.android.callback.Callback as AuthCallback
import com.auth0.android.result.UserProfile as UserInfo
import com.auth0.android.result.Credentials
import factory.KeyTable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import social.auth.SocialPlatform

/**
 * Wraps the Auth0 Authentication API callbacks as coroutines for the
 * email code login, the password login, the passwordless start and the
 * user info calls: [ApiClient.loginWithEmail], [ApiClient.loginWithPassword],
 * [ApiClient.passwordlessWithEmail], [ApiClient.userInfo].
 *
 * Failures are reported as `TResult.Failure` of a Throwable produced by
 * [AuthErrorMapper], falling back to an IllegalStateException.
 */
class Auth0AuthService(
    private val dataConfig: KeyTable,
    private val apiClient: ApiClient,
    private val authErrorMapper: AuthErrorMapper,
) {
    /**
     * Logs in with an email/verification-code pair.
     */
    suspend fun loginWithCode(
        email: String,
        verificationCode: String,
    ): TResult<Credentials> =
        suspendCoroutine { continuation ->
            val request =
                apiClient
                    .loginWithEmail(
                        email,
                        verificationCode,
                    ).setScope(dataConfig.trailerKey.toString())
            // suspendCoroutine cannot be cancelled, so the caller waits until VerifyCodeCallback's
            // onSuccess or onFailure runs. The scope set above is the same trailerKey value that
            // loginWithPassword uses.
            request.start(VerifyCodeCallback(continuation, this))
        }

    /**
     * Email + password login with the `password-realm` grant type on the
     * configured connection.
     */
    suspend fun loginWithPassword(
        email: String,
        password: String,
    ): TResult<Credentials> =
        suspendCoroutine { continuation ->
            val request =
                apiClient
                    .login(email, password)
                    .setConnection(dataConfig.footerKey.toString())
                    .setAudience("https://tenant.auth.example/userinfo")
                    .setScope(dataConfig.trailerKey.toString())
                    .setGrantType("http://auth0.com/oauth/grant-type/password-realm")
            // Connection, audience, scope and grant type are all set on the same request before
            // start. The connection comes from footerKey, the same value sendPasswordlessCode
            // passes as its connection, so code and password logins target one connection.
            request.start(PasswordLoginCallback(continuation, this))
        }

    /** Sends a passwordless email code. Failures are mapped through [AuthErrorMapper]. */
    suspend fun sendPasswordlessCode(email: String): TResult<Unit> =
        suspendCoroutine { continuation ->
            apiClient
                .passwordlessWithEmail(email, PasswordlessType.CODE, dataConfig.footerKey.toString())
                .start(PasswordlessStartCallback(continuation, this))
        }

    /** Fetches the user profile (`userInfo`) keyed off an access token. */
    suspend fun getUserInfo(accessToken: String): TResult<UserInfo> =
        suspendCoroutine { continuation ->
            apiClient.userInfo(accessToken).start(UserInfoCallback(continuation, this))
        }

    /**
     * A null receiver gives a bare IllegalStateException; otherwise authErrorMapper decides the
     * Throwable. Every callback in this class calls it without a platform, so the mapper always
     * receives null here.
     */
    private fun AuthError?.mapError(platform: SocialPlatform? = null): Throwable = this?.let { authErrorMapper.mapError(it, platform) } ?: IllegalStateException()

    private class VerifyCodeCallback(
        private val continuation: Continuation<TResult<Credentials>>,
        private val owner: Auth0AuthService,
    ) : AuthCallback<Credentials, AuthError> {
        override fun onFailure(error: AuthError) {
            // mapError is a member extension of the service, so owner.run supplies the dispatch
            // receiver. The nested class has no outer reference of its own.
            continuation.resume(TResult.Failure(owner.run { error.mapError() }))
        }

        override fun onSuccess(result: Credentials) {
            continuation.resume(TResult.Success(result))
        }
    }

    private class PasswordlessStartCallback(
        private val continuation: Continuation<TResult<Unit>>,
        private val owner: Auth0AuthService,
    ) : AuthCallback<Void?, AuthError> {
        /**
         * Failures from the passwordless start are mapped exactly like the login failures, with no
         * platform.
         */
        override fun onFailure(error: AuthError) {
            continuation.resume(TResult.Failure(owner.run { error.mapError() }))
        }

        override fun onSuccess(result: Void?) {
            // The Void? response carries nothing, so success is reported as Unit.
            continuation.resume(TResult.Success(Unit))
        }
    }

    private class UserInfoCallback(
        private val continuation: Continuation<TResult<UserInfo>>,
        private val owner: Auth0AuthService,
    ) : AuthCallback<UserInfo, AuthError> {
        override fun onFailure(error: AuthError) {
            continuation.resume(TResult.Failure(owner.run { error.mapError() }))
        }

        override fun onSuccess(result: UserInfo) {
            continuation.resume(TResult.Success(result))
        }
    }

    private class PasswordLoginCallback(
        private val continuation: Continuation<TResult<Credentials>>,
        private val owner: Auth0AuthService,
    ) : AuthCallback<Credentials, AuthError> {
        override fun onFailure(error: AuthError) {
            continuation.resume(TResult.Failure(owner.run { error.mapError() }))
        }

        override fun onSuccess(result: Credentials) {
            continuation.resume(TResult.Success(result))
        }
    }
}
