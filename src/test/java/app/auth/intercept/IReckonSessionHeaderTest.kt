/*
 * Sends real requests through an OkHttp client whose first interceptor is
 * IReckonAuthLinkHeaderInterceptor over SessionCodeDataGenerator, and whose second interceptor
 * records each request and answers 200 with an empty JSON body, so nothing goes over the network.
 * The generator reads the profile id through a Proxy and the time through a TimeSource, and both
 * read the test's profileId and now fields at each call. A test can therefore move the clock or
 * drop the profile between calls. The store's saveSession appends to saved, which shows which code
 * was stored on each request.
 */
package app.auth.intercept

import app.session2.SessionStore
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import passport.session.PassportSession
import time.TimeSource

/**
 * Every IReckon call carries the IRU_SESSION code: "M<profile id>_<uuid>", kept for an hour.
 */
class IReckonSessionHeaderTest {
    /**
     * Nullable so a test can remove the profile; the Proxy reads it again on every getProfileId
     * call.
     */
    private var profileId: String? = "42"
    private var now: ZonedDateTime = ZonedDateTime.parse("2026-01-01T10:00:00Z")
    /**
     * Every id passed to saveSession, in call order; the other store methods return empty flows or
     * do nothing.
     */
    private val saved = mutableListOf<String>()
    private val sent = mutableListOf<Request>()

    /**
     * Java dynamic proxy: getProfileId returns the current profileId, and every other method
     * returns null.
     */
    private val passport = Proxy.newProxyInstance(
        PassportSession::class.java.classLoader, arrayOf(PassportSession::class.java)
    ) { _, method, _ -> if (method.name == "getProfileId") profileId else null } as PassportSession

    private val client = OkHttpClient.Builder()
        .addInterceptor(
            IReckonAuthLinkHeaderInterceptor(
                SessionCodeDataGenerator(passport, object : SessionStore {
                    override fun getSessionEvents(): Flow<String> = emptyFlow()
                    override fun getActiveSessionIds(): Flow<String> = emptyFlow()
                    override suspend fun saveSession(sessionId: String) { saved += sessionId }
                    override suspend fun removeSession(sessionId: String) {}
                }, object : TimeSource {
                    override suspend fun getTime() = now
                    override fun setTime(time: ZonedDateTime) { now = time }
                })
            )
        )
        .addInterceptor(Interceptor { chain ->
            sent += chain.request()
            // Ends the chain without a network call; by now the earlier interceptor has already
            // added the header to the recorded request.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body("{}".toResponseBody()).build()
        })
        .build()

    /**
     * Runs one request and returns its IRU_SESSION header; the !! fails the test with an exception
     * if the header is missing.
     */
    private fun call(): String {
        client.newCall(Request.Builder().url("https://identity.example/oauth2/token").build()).execute().close()
        return sent.last().header("IRU_SESSION")!!
    }

    @Test
    fun `the session code names the profile and is kept for an hour`() {
        val first = call()
        // 36 characters of hex digits and hyphens is the length of a UUID in its usual text form,
        // after the M42_ prefix taken from profile id 42.
        assertTrue(first, first.matches(Regex("M42_[0-9a-f-]{36}")))
        // 59 minutes after the first code, still inside the hour, so the same code must come back.
        now = now.plusMinutes(59)
        assertEquals(first, call())
        // Now 59 + 2 = 61 minutes after the first code, past the hour, so a new code is made.
        now = now.plusMinutes(2)
        val renewed = call()
        assertNotEquals(first, renewed)
        // saveSession runs on every request, including the ones that reuse the kept code, so the
        // three calls store first, first, renewed.
        assertEquals(listOf(first, first, renewed), saved)
    }

    @Test
    fun `without a profile the code says UNKNOWN`() {
        profileId = null
        assertTrue(call().startsWith("MUNKNOWN_"))
    }
}
