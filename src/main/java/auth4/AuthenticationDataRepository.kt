/*
 * Signs users in and out and stores the resulting tokens. Each sign-in route (password, emailed
 * code, browser-based social login, or a social profile carrying serialized credentials) gets
 * `Credentials` and passes them to `doLogin`. `doLogin` swaps the provider access token for a
 * profile and a backend access token, tries account linking if either request fails, and then
 * stores everything. Storage goes to the instant-app key-value store or to the account manager and
 * session stores. `iReckonAuthenticator` is disabled or re-enabled as sign-in state is read or
 * changed.
 */
package auth4

import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.common.result.OperationStatus
import app.common.result.StatusRepository
import app.clock.WallClock
import app.language2.GetUserLocale
import app.auth.intercept.LogoutAuthenticator
import app.instant3.InstantAppChecker
import app.session2.SessionStore
import app.tresult.TResult
import app.tresult.getOrLeft
import app.tresult.getOrProcess
import app.tresult.getOrThrow
import app.tresult.runCatching
import app.tresult.safeRunAsync
import auth.AuthRepository
import auth3.TokenStorage
import auth5.TokenDecoder
import account.AccountManagerRepository
import authentication.AuthenticationExpiryTime
import com.auth0.android.result.Credentials
import com.google.gson.Gson
import passport.session.PassportSession
import profile.RalbelorProfileBaseRepository
import social.auth.SocialAuthException
import social.auth.SocialPlatform
import social.auth.SocialProfileInfo
import storage.KeyValueStore
import app.logger.Logger as Logger2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AuthenticationDataRepository(
    private val tokenRepository: TokenRepository,
    private val accessTokenDecoder: TokenDecoder,
    private val accountManagerRepository: AccountManagerRepository,
    private val authTokensRepository: TokenStorage,
    private val accountRepository: PassportSession,
    private val auth0Repository: BrowserAuthLauncher,
    private val auth0ApplicationRepository: Auth0AuthService,
    private val newRelicDispatcher: SessionStore,
    private val getUserLocale: GetUserLocale,
    private val authLinkAccountRepository: AuthLinkAccountRepository,
    private val gson: Gson,
    private val iReckonAuthenticator: LogoutAuthenticator,
    private val storageRepository: KeyValueStore,
    private val isInstantApp: InstantAppChecker,
    private val ralbelorProfileRepository: RalbelorProfileBaseRepository,
    private val trackLinkErrorDispatcher: StatusRepository,
    private val getSystemTime: WallClock,
) : AuthRepository {

    companion object;

    override suspend fun sendSignInCode(email: String): TResult<Unit> =
        auth0ApplicationRepository.sendPasswordlessCode(
            email = email,
        )

    /**
     * `getOrProcess { return e }` returns the login failure from this function straight away.
     * Successful credentials go to `doLogin` as a non-instant `RALRETIA` sign-in.
     */
    override suspend fun signInWithPassword(
        email: String,
        password: String,
    ): TResult<Unit> =
        auth0ApplicationRepository.loginWithPassword(
            email = email,
            password = password,
        ).getOrProcess { e ->
            return e
        }.let {
            doLogin(it, SocialPlatform.RALRETIA)
        }

    override suspend fun completeSocialSignIn(
        profile: SocialProfileInfo,
    ): TResult<Unit> = TResult.safeRunAsync {
        // `profile.tokens` holds Credentials as JSON, the same shape `doLogin` writes into
        // `SocialAuthException.tokens` when linking fails. `getOrThrow` turns a failed `doLogin`
        // result into a throw inside the `safeRunAsync` block.
        val credentials = gson.fromJson(profile.tokens, Credentials::class.java)
        doLogin(
            credentials = credentials,
            platform = profile.platform,
            extraInfo = profile,
        ).getOrThrow()
    }

    override suspend fun verifyCode(
        email: String,
        verificationCode: String,
    ): TResult<Unit> {
        // This is the only caller that passes a real `isInstant` value. Every other route uses the
        // default `false`, so only code sign-in can take the instant-app storage branch.
        return auth0ApplicationRepository.loginWithCode(
            email = email,
            verificationCode = verificationCode,
        ).getOrProcess { e ->
            return e
        }.let { credentials ->
            val isInstant = isInstantApp.isInstantApp()
            doLogin(
                credentials = credentials,
                platform = SocialPlatform.RALRETIA,
                isInstant = isInstant,
            )
        }
    }

    /**
     * Reading the state has a side effect: each call disables the authenticator when the account
     * manager reports no signed-in account.
     */
    override fun isSignedIn(): TResult<Boolean> = TResult.runCatching {
        accountManagerRepository.isSignedIn().also { isSignedIn ->
            iReckonAuthenticator.setDisabled(!isSignedIn)
        }
    }

    /**
     * If account creation fails, that failure is returned and the authenticator is left as it was.
     */
    override suspend fun createAnonymousAccount(): TResult<Unit> {
        accountManagerRepository.createAccount(anonymous = true)
            .getOrProcess {
                return it
            }
        // The authenticator stays disabled for anonymous accounts, the same as `isVerified` does
        // when it sees an anonymous account.
        iReckonAuthenticator.setDisabled(true)
        return TResult.success(Unit)
    }

    override suspend fun startSocialSignIn(
        platform: SocialPlatform,
    ): TResult<Unit> {

        // The browser login gets the user's language tag.
        val credentials = auth0Repository.login(
            platform = platform,
            locale = getUserLocale.resolveLanguageTag(),
        ).getOrProcess {
            return it
        }

        return doLogin(
            credentials = credentials,
            platform = platform,
        )
    }

    /**
     * Each call disables the authenticator whenever the account manager reports an anonymous
     * account, and enables it otherwise.
     */
    override fun isVerified(): TResult<Boolean> = TResult.runCatching {
        accountManagerRepository.isAnonymous().also { isAnonymous ->
            iReckonAuthenticator.setDisabled(isAnonymous)
        }
    }

    /** Logging out removes the account from this device: the same as [signOut]. */
    override suspend fun deleteAccount(): TResult<Unit> = signOut()

    /**
     * Order matters: the browser-side logout runs first. If it fails, local accounts are kept and
     * that failure is returned.
     */
    override suspend fun signOut(): TResult<Unit> {
        auth0Repository.logout()
            .getOrProcess {
                return it
            }
        accountManagerRepository.removeAccounts()
            .getOrProcess {
                return it
            }
        return TResult.success(Unit)
    }

    /**
     * `extraInfo` is only forwarded to account linking. `isInstant` decides whether tokens go to
     * instant-app storage or to the account manager.
     */
    private suspend fun doLogin(
        credentials: Credentials,
        platform: SocialPlatform,
        extraInfo: SocialProfileInfo? = null,
        isInstant: Boolean = false,
    ): TResult<Unit> {
        val auth0AccessToken = credentials.accessToken

        // The profile fetch and the backend token exchange run concurrently on the IO dispatcher.
        // `getOrLeft { it }` turns each result into either its value or its failure object, which
        // is why both deferreds are typed `Any`.
        val (ralbelorProfileReqResult, accessTokenReqResult) = withContext(Dispatchers.IO) {
            val profileDeffered: Deferred<Any> = async {
                ralbelorProfileRepository.getProfile(auth0AccessToken)
                    .getOrLeft { it }
            }
            val accessTokenDeferred: Deferred<Any> = async {
                tokenRepository.getIReckonAccessToken(auth0AccessToken = auth0AccessToken)
                    .getOrLeft { it }
            }
            profileDeffered.await() to accessTokenDeferred.await()
        }

        // A profile failure takes precedence. If both requests fail, only the profile request's
        // Throwable is used for linking or returned.
        val reqException = ralbelorProfileReqResult as? Throwable ?: accessTokenReqResult as? Throwable
        val accessToken = if (reqException == null) {
            // Reached only when neither result is a Throwable, so the token exchange produced its
            // String token.
            accessTokenReqResult as String
        } else {
            // One of the requests failed, so try to link the account
            credentials.idToken?.let { idToken ->
                trackLinkErrorDispatcher.updateStatus(OperationStatus.STARTED)
                // The value from a successful link becomes the backend access token. The status
                // goes STARTED, then FAILED or SUCCEEDED. Without an `idToken`, no link is tried
                // and the original request exception is returned.
                authLinkAccountRepository.linkIfNeeded(
                    accessToken = auth0AccessToken,
                    idToken = idToken,
                    result = reqException,
                    extraInfo = extraInfo,
                )
                    .onFailureAsync {
                        trackLinkErrorDispatcher.updateStatus(OperationStatus.FAILED)
                    }
                    .onSuccessAsync {
                        trackLinkErrorDispatcher.updateStatus(OperationStatus.SUCCEEDED)
                    }
                    .getOrProcess {
                        Logger2.e(it.exception, "login, failed to link account")
                        // The failure carries the serialized credentials and platform, so a later
                        // `completeSocialSignIn` can resume from them.
                        return TResult.failure(
                            SocialAuthException(
                                error = it.exception,
                                tokens = gson.toJson(credentials),
                                platform = platform,
                            )
                        )
                    }
            } ?: return TResult.failure(reqException)
        }
        // This is checked only after the access token is resolved, so linking may already have run
        // before a missing refresh token fails the login.
        val refreshToken = credentials.refreshToken
            ?: return TResult.failure(IllegalArgumentException("refresh token is null"))

        // This gives the seconds left on the token. Example: expiresAt = 1,700,003,600 s and now()
        // = 1,700,000,000,500 ms gives 1,700,003,600 − 1,700,000,000 = 3600. The integer division
        // drops the milliseconds, and the result is negative if the token has already expired.
        val accessTokenExpiryTime =
            credentials.expiresAt.toInstant().epochSecond - getSystemTime.now() / 1000

        // The profile id is decoded from the backend token, not from the provider token.
        val profileId = accessTokenDecoder.getProfileId(accessToken)

        // The provider token and the backend token are both stored with this one expiry.
        val accessTokenExpiryTimeInSec =
            AuthenticationExpiryTime(accessTokenExpiryTime, TimeUnit.SECONDS)

        // The instant path never touches the account manager. Tokens are saved with `isInstant =
        // true`, and the platform name and profile id go into the key-value store.
        if(isInstant) {
            iReckonAuthenticator.setDisabled(false)
            authTokensRepository.saveAuth0AccessToken(
                accessToken = auth0AccessToken,
                expiryTime = accessTokenExpiryTimeInSec,
                isInstant = true,
            )
            authTokensRepository.saveRefreshToken(
                refreshToken = refreshToken,
                isInstant = true,
            )
            authTokensRepository.saveAccessToken(
                accessToken = accessToken,
                expiryTime = accessTokenExpiryTimeInSec,
                isInstant = true,
            )
            storageRepository.putString(
                key = "instant_profile",
                value = platform.name
            )
            storageRepository.putString(
                key = "instant_profile_id",
                value = profileId
            )
        } else {
            // An anonymous account is upgraded in place; otherwise a new account is created. A
            // failure here returns before any token is saved or the authenticator is enabled.
            if (!accountManagerRepository.isAnonymous()) {
                accountManagerRepository.createAccount()
                    .getOrProcess { return it }
            } else {
                accountManagerRepository.upgradeAccount()
                    .getOrProcess { return it }
            }

            // Enabled only once an account exists for the tokens saved below.
            iReckonAuthenticator.setDisabled(false)

            authTokensRepository.saveRefreshToken(
                refreshToken = refreshToken,
            )
            authTokensRepository.saveAccessToken(
                accessToken = accessToken,
                expiryTime = accessTokenExpiryTimeInSec,
            )
            authTokensRepository.saveAuth0AccessToken(
                accessToken = auth0AccessToken,
                expiryTime = accessTokenExpiryTimeInSec,
            )

            // Platform, selected profile and session id are recorded only after all tokens are
            // saved.
            accountRepository.setPlatform(platform)
            accountRepository.selectProfile(profileId)
            newRelicDispatcher.saveSession(profileId)
        }
        return TResult.success(Unit)
    }
}
