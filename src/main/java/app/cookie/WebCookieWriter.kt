package app.cookie

import android.net.Uri
import android.webkit.CookieManager
import api.error.TokenProvider
import app.auth.token.AuthenticationTokenFetcher
import app.auth2.AccessTokenProvider
import app.auth2.IdTokenProvider
import app.tresult.getOrNull
import p91.m_2
import ug1.a_2

class WebCookieWriter(private val getIreckonAccessToken: AuthenticationTokenFetcher,
                      private val getAuth0AccessToken: AccessTokenProvider,
                      private val getAuth0RefreshToken: IdTokenProvider,
                      private val sessionCodeGenerator: TokenProvider) {

    companion object

    private suspend fun getAuth0AccessTokenCookieString(): String {
        // A missing token still yields a cookie whose value is the literal "empty".
        val idToken = getAuth0AccessToken.getAccessToken().getOrNull() ?: "empty"
        return m_2.a_2().d("id_token")
            .f(idToken)
            .e()
            .b("hotelapp.example")
            .a().toString()
    }

    private suspend fun getAuth0RefreshTokenCookieString(): String {
        val refreshToken = getAuth0RefreshToken.getIdToken().getOrNull() ?: "empty"
        return m_2.a_2().d("refresh_token")
            .f(refreshToken)
            .e()
            .b("hotelapp.example")
            .a().toString()
    }

    private fun getFeatureForceSunriseCookieString(): String {
        return m_2.a_2().d("feature_force_sunrise")
            .f("1")
            .e()
            .b("hotelapp.example")
            .a().toString()
    }

    private suspend fun getIreckonCookieString(): String {
        val rawToken = getIreckonAccessToken.getAuthenticationToken().getOrNull() ?: "empty"
        // Drops the "Bearer " prefix so the cookie holds only the raw token, e.g. "Bearer abc"
        // becomes "abc".
        val cleanToken = rawToken.replace("Bearer ", "")
        return m_2.a_2().d("IreckonAccessToken")
            .f(cleanToken)
            .e()
            .b("hotelapp.example")
            .a().toString()
    }

    private suspend fun getSessionIdTokenCookieString(): String {
        val sessionId = sessionCodeGenerator.getToken()
        return m_2.a_2().d("cmSessionID")
            .f(sessionId)
            .e()
            .b("hotelapp.example")
            .a().toString()
    }

    /**
     * The url only decides whether cookies are written; they always go to the fixed origin below,
     * never to the given url.
     */
    suspend fun setCookieWithDomainCheck(url: String) {
        val validUrl = "https://hotelapp.example"
        try {
            // A url with no host returns without writing any cookie.
            val domain = Uri.parse(url).host ?: return
            val isAllowed = domain.lowercase().contains("hotelapp.example")
            if (isAllowed) {
                CookieManager.getInstance().setCookie(validUrl, getIreckonCookieString())
                CookieManager.getInstance().setCookie(validUrl, getAuth0AccessTokenCookieString())
                CookieManager.getInstance().setCookie(validUrl, getAuth0RefreshTokenCookieString())
                CookieManager.getInstance().setCookie(validUrl, getFeatureForceSunriseCookieString())
                CookieManager.getInstance().setCookie(validUrl, getSessionIdTokenCookieString())
            }
        } catch (exception: Exception) {
            // Parse and cookie-store failures are logged here and never reach the caller.
            a_2.e(exception, "invalid url to set cookie")
        }
    }
}
