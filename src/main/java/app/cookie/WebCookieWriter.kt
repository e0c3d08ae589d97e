/*
 * Builds five secure cookies for the hotelapp.example domain and writes them into the WebView
 * CookieManager when a given URL's host passes a domain check. setCookieWithDomainCheck is the
 * only public entry point and calls each private builder in turn. Each builder awaits its token if
 * it needs one and serializes an OkHttp Cookie to a header string. Exceptions thrown inside the
 * check are logged, not rethrown.
 */
package app.cookie

import android.net.Uri
import android.webkit.CookieManager
import api.error.TokenProvider
import app.auth.token.AuthenticationTokenFetcher
import app.auth2.AccessTokenProvider
import app.auth2.IdTokenProvider
import app.tresult.getOrNull
import okhttp3.Cookie
import timber.log.Timber

class WebCookieWriter(private val getIreckonAccessToken: AuthenticationTokenFetcher,
                      private val getAuth0AccessToken: AccessTokenProvider,
                      private val getAuth0RefreshToken: IdTokenProvider,
                      private val sessionCodeGenerator: TokenProvider) {

    companion object

    /**
     * Sends the access token under the name id_token; a null from getOrNull becomes the literal
     * "empty", so the cookie is always written.
     */
    private suspend fun getAuth0AccessTokenCookieString(): String {
        val idToken = getAuth0AccessToken.getAccessToken().getOrNull() ?: "empty"
        return Cookie.Builder().name("id_token")
            .value(idToken)
            .secure()
            .domain("hotelapp.example")
            .build().toString()
    }

    /**
     * Sends the result of getIdToken under the name refresh_token, with the same "empty" fallback.
     */
    private suspend fun getAuth0RefreshTokenCookieString(): String {
        val refreshToken = getAuth0RefreshToken.getIdToken().getOrNull() ?: "empty"
        return Cookie.Builder().name("refresh_token")
            .value(refreshToken)
            .secure()
            .domain("hotelapp.example")
            .build().toString()
    }

    private fun getFeatureForceSunriseCookieString(): String {
        return Cookie.Builder().name("feature_force_sunrise")
            .value("1")
            .secure()
            .domain("hotelapp.example")
            .build().toString()
    }

    /**
     * Strips "Bearer " so the cookie carries only the raw token, e.g. "Bearer abc" becomes "abc";
     * replace removes every occurrence, not just a leading one.
     */
    private suspend fun getIreckonCookieString(): String {
        val rawToken = getIreckonAccessToken.getAuthenticationToken().getOrNull() ?: "empty"
        val cleanToken = rawToken.replace("Bearer ", "")
        return Cookie.Builder().name("IreckonAccessToken")
            .value(cleanToken)
            .secure()
            .domain("hotelapp.example")
            .build().toString()
    }

    private suspend fun getSessionIdTokenCookieString(): String {
        val sessionId = sessionCodeGenerator.getToken()
        return Cookie.Builder().name("cmSessionID")
            .value(sessionId)
            .secure()
            .domain("hotelapp.example")
            .build().toString()
    }

    suspend fun setCookieWithDomainCheck(url: String) {
        // Every cookie is stored against this fixed origin, whatever URL is passed in.
        val validUrl = "https://hotelapp.example"
        try {
            // A URL with no host, such as a relative path, returns early and writes nothing.
            val domain = Uri.parse(url).host ?: return
            // Lowercasing makes the match case-insensitive, so "App.HotelApp.Example" passes.
            val isAllowed = domain.lowercase().contains("hotelapp.example")
            if (isAllowed) {
                // The builders run in sequence, and if one throws, the cookies already set stay
                // set and the rest are skipped.
                CookieManager.getInstance().setCookie(validUrl, getIreckonCookieString())
                CookieManager.getInstance().setCookie(validUrl, getAuth0AccessTokenCookieString())
                CookieManager.getInstance().setCookie(validUrl, getAuth0RefreshTokenCookieString())
                CookieManager.getInstance().setCookie(validUrl, getFeatureForceSunriseCookieString())
                CookieManager.getInstance().setCookie(validUrl, getSessionIdTokenCookieString())
            }
        } catch (exception: Exception) {
            Timber.e(exception, "invalid url to set cookie")
        }
    }
}
