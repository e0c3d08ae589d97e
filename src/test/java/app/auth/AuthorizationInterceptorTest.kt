/*
 * Tests AuthorizationInterceptor inside a real OkHttpClient. The client's last interceptor acts as
 * the messaging server: it records each Authorization header and answers 401 to a header in
 * rejected, 200 otherwise. Tokens come from a fake AuthApi that issues numbered JWTs, or throws
 * while failTokenCalls is set, and are kept in an in-memory AuthStore.
 * AuthorizationService.clearState runs after each test, so one test's token does not carry into
 * the next.
 */
package app.auth

import android.util.Base64
import com.salesforce.android.smi.network.data.domain.auth.Auth
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedRenewTokenRequest
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedTokenRequest
import com.salesforce.android.smi.network.internal.dto.request.userVerification.UserVerificationAuthTokenRequest
import com.salesforce.android.smi.network.internal.dto.response.AuthenticatedTokenResponse
import com.salesforce.android.smi.network.internal.dto.response.UnauthenticatedTokenResponse
import com.salesforce.android.smi.ui.UIConfiguration
import java.io.IOException
import java.net.URL
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Chat requests carry the messaging access token; a 401 renews the token once and repeats the call.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorizationInterceptorTest {
    /**
     * Headers in the order they reach the server, or null for a request that had none.
     */
    private val seenTokens = mutableListOf<String?>()
    /**
     * Full header values, including the Bearer prefix.
     */
    private var rejected = setOf<String>()
    private var failTokenCalls = false
    /**
     * Tokens issued so far; the nth token issued is jwt(n).
     */
    private var issued = 0

    /**
     * The payload holds iat n and a fixed exp, encoded as URL-safe base64 without padding or line
     * breaks, and the signature also carries n, so each n gives a different token.
     */
    private fun jwt(n: Int): String {
        val payload = """{"iat":$n,"exp":4102444800}""".toByteArray()
        val body = Base64.encodeToString(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return "h.$body.s$n"
    }

    private fun nextToken(): UnauthenticatedTokenResponse {
        // Throws before counting, so a failed call issues no number.
        if (failTokenCalls) throw IOException("token service down")
        issued++
        return UnauthenticatedTokenResponse(jwt(issued), "refresh$issued", "0")
    }

    /**
     * Both a first fetch and a renewal call nextToken, so a renewal gets the next number.
     */
    private val api = object : AuthApi {
        override suspend fun postUnauthenticatedToken(
            unauthenticatedTokenPost: UnauthenticatedTokenRequest,
            appName: String, deviceType: String, os: String, osVersion: String, clientVersion: String,
        ) = nextToken()

        override suspend fun renewToken(
            unauthenticatedRenewPost: UnauthenticatedRenewTokenRequest,
            appName: String, deviceType: String, os: String, osVersion: String, clientVersion: String,
        ) = nextToken()

        override suspend fun postAuthenticatedToken(
            authenticatedTokenPost: UserVerificationAuthTokenRequest,
            appName: String, deviceType: String, os: String, osVersion: String, clientVersion: String,
        ): AuthenticatedTokenResponse = throw UnsupportedOperationException()
    }

    private val store = object : AuthStore {
        var saved: Auth? = null
        // Keeps the auth and reports back whether it is authenticated.
        override suspend fun saveAuth(auth: Auth): Boolean { saved = auth; return auth.isAuthenticated }
        override suspend fun loadAuth(skipCache: Boolean): Auth? = saved
        override suspend fun countEvents(id: Boolean, lastEventId: String): Int = 0
    }

    private val configuration = UIConfiguration(
        URL("http://localhost/"), "org", "deployment", UUID.randomUUID(),
        createConversationOnSubmit = true, isUserVerificationRequired = false,
    )

    /**
     * The interceptor under test is added first, so it sees each request before the server
     * interceptor and can repeat the call after a 401.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthorizationInterceptor(AuthorizationService(api, store, configuration, "app")))
        .addInterceptor { chain ->
            // The messaging server: it answers 401 to a token it has rejected.
            val token = chain.request().header("Authorization")
            seenTokens += token
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(if (token in rejected) 401 else 200).message("")
                .body("".toResponseBody()).build()
        }
        .build()

    private fun call() = client.newCall(Request.Builder().url("http://localhost/iamessage/v1/conversation").build()).execute()

    @After
    fun clear() = AuthorizationService.clearState()

    @Test
    fun requestsCarryTheTokenAndA401RenewsItOnce() {
        // Only the first token is rejected.
        rejected = setOf("Bearer ${jwt(1)}")

        val response = call()

        assertEquals(200, response.code)
        // Token 1 gets a 401, the interceptor fetches token 2 and repeats the call, so two
        // requests reach the server.
        assertEquals(listOf("Bearer ${jwt(1)}", "Bearer ${jwt(2)}"), seenTokens)
        // The store ends up holding the renewed token's raw JWT.
        assertEquals(jwt(2), store.saved?.rawJwt)

        // The renewed token is kept for the next call.
        seenTokens.clear()
        assertEquals(200, call().code)
        // A single request with token 2 reaches the server, and no new token is issued.
        assertEquals(listOf("Bearer ${jwt(2)}"), seenTokens)
    }

    @Test
    fun aFailedTokenFetchAnswersWithAnErrorWithoutCallingTheServer() {
        failTokenCalls = true

        val response = call()

        // With no token to be had, the interceptor answers 400 itself and never reaches the
        // server.
        assertEquals(400, response.code)
        assertEquals(emptyList<String?>(), seenTokens)
    }
}
