/*
 * Keeps three tokens and the expiry times of two of them, the Auth0 access token and the access
 * token. Each read and write is routed by the isInstant flag: instant sessions use a private
 * preferences file, and all others use the account manager repository. The save methods turn a
 * relative lifetime into an absolute expiry using the wall clock. The validity checks compare that
 * stored value with the clock's current time. The two stores never share data, so a token saved
 * with one flag value cannot be read with the other.
 */
package auth3

import account.AccountManagerRepository
import android.content.Context
import app.clock.WallClock
import authentication.AuthenticationExpiryTime
import java.util.concurrent.TimeUnit

/**
 * Stores auth tokens and their expiry times: in preferences for instant sessions,
 * otherwise in the account manager.
 */
class TokenStorage(
    context: Context,
    private val accountManagerRepository: AccountManagerRepository,
    private val systemTimeRepository: WallClock
) {
    companion object{

    }
    // Absolute expiry time in millis, set two minutes before the real expiry.
    private fun computeExpiryMillis(expiryTime: AuthenticationExpiryTime) =
        expiryTime.timeUnit.toMillis(expiryTime.expiresIn) +
                systemTimeRepository.now() - TimeUnit.SECONDS.toMillis(120)

    /**
     * Holds only the instant-session values, each under a key with the "instant_" prefix, in a
     * file private to the app.
     */
    private val preferences = context.getSharedPreferences(
        "InstantAuthenticationTokensRepository",
        Context.MODE_PRIVATE
    )

    /**
     * Returns null when the chosen store has no value, because getString defaults to null here.
     */
    fun getAuth0AccessToken(isInstant: Boolean) = if (isInstant) {
        preferences.getString("instant_auth0_access_token", null)
    } else {
        accountManagerRepository.getUserData("auth0_access_token")
    }

    fun getRefreshToken(isInstant: Boolean) = if (isInstant) {
        preferences.getString("instant_refresh_token", null)
    } else {
        // Unlike the two access-token getters, this read goes through getUserDataWithFallback.
        accountManagerRepository.getUserDataWithFallback("refresh_token")
    }

    fun getAccessToken(isInstant: Boolean = false) = if (isInstant) {
        preferences.getString("instant_access_token", null)
    } else {
        accountManagerRepository.getUserData("access_token")
    }

    /**
     * Suppose expiresIn is 3600 seconds and the clock reads 1,000,000 ms at save time: 3,600,000 +
     * 1,000,000 − 120,000 = 4,480,000. The token then counts as valid while now() is below
     * 4,480,000.
     */
    fun isAuth0AccessTokenValid(isInstant: Boolean) = if (isInstant) {
        // A missing instant entry reads as 0, so the check fails for any positive clock value.
        preferences.getLong("instant_expires_at_auth0", 0)
    } else {
        // A missing account value gives null, which makes the result false; a non-numeric stored
        // string makes toLong throw NumberFormatException.
        accountManagerRepository.getUserDataWithFallback("expires_at_auth0")?.toLong()
    }.let { expiryMillis ->
        expiryMillis != null && systemTimeRepository.now() < expiryMillis
    }

    fun isAccessTokenValid(isInstant: Boolean) = if (isInstant) {
        preferences.getLong("instant_expires_at", 0)
    } else {
        accountManagerRepository.getUserDataWithFallback("expires_at")?.toLong()
    }.let { expiryMillis ->
        expiryMillis != null && systemTimeRepository.now() < expiryMillis
    }

    /**
     * The expiry is computed from the clock at the moment of saving, so the token should be saved
     * right after it is received.
     */
    fun saveAuth0AccessToken(
        accessToken: String,
        expiryTime: AuthenticationExpiryTime,
        isInstant: Boolean = false
    ) {
        if (isInstant) {
            // The token and its expiry go into one editor, so they are applied together; apply()
            // writes to disk asynchronously.
            preferences.edit()
                .putString("instant_auth0_access_token", accessToken)
                .putLong("instant_expires_at_auth0", computeExpiryMillis(expiryTime))
                .apply()
        } else {
            // On this path the token and its expiry are two separate repository calls, not one
            // combined write.
            accountManagerRepository.setAuthToken("auth0_access_token", accessToken)
            accountManagerRepository.setUserData(
                "expires_at_auth0",
                computeExpiryMillis(expiryTime).toString()
            )
        }
    }

    /**
     * No expiry is kept for the refresh token, so neither validity check covers it.
     */
    fun saveRefreshToken(refreshToken: String, isInstant: Boolean = false) {
        if (isInstant) {
            preferences.edit()
                .putString("instant_refresh_token", refreshToken)
                .apply()
        } else {
            accountManagerRepository.setUserData("refresh_token", refreshToken)
        }
    }

    fun saveAccessToken(
        accessToken: String,
        expiryTime: AuthenticationExpiryTime,
        isInstant: Boolean = false
    ) {
        // Mirrors saveAuth0AccessToken, but writes the access token under its own keys.
        if (isInstant) {
            preferences.edit()
                .putString("instant_access_token", accessToken)
                .putLong("instant_expires_at", computeExpiryMillis(expiryTime))
                .apply()
        } else {
            accountManagerRepository.setAuthToken("access_token", accessToken)
            accountManagerRepository.setUserData(
                "expires_at",
                computeExpiryMillis(expiryTime).toString()
            )
        }
    }
}
