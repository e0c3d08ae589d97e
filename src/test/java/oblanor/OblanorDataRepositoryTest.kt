/*
 * Tests the repository that decides when to ask for room-controls feedback and turns a star rating
 * into a survey post. The Retrofit factory hands back a client whose only interceptor records each
 * request and answers it with a 200 and an empty JSON body, so nothing reaches the network. Fixed
 * fakes supply the profile id, session code and locale, and an analytics-id lookup that fails. The
 * rating test parses the one recorded request body into entries keyed by label. The timing test
 * writes timestamps to storage under a per-reservation key and checks the answer before and after
 * feedback is marked as given.
 */
package oblanor

import org.robolectric.RuntimeEnvironment
import app.api.client.ApiClientHolder
import app.instant2.InstantAppChecker
import app.language.Language
import app.language2.GetUserLocale
import app.localization.LocalizedStringSource
import app.oblanor.mapping.OblanorElteRexPostMapper
import app.oblanor.mapping.OblanorFormMapper
import app.repository.AppRepository
import app.retrofit.RetrofitFactory
import app.storage2.StorageRepository
import app.text4.TextLoader
import app.tresult.TResult
import api.error.TokenProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import instant.profile.InstantProfile
import kotlinx.coroutines.runBlocking
import locale.repo.LocaleRepository
import oblanor.feedback.OblanorElteRexFormResult
import oblanor.feedback.OblanorMetaData
import okhttp3.Authenticator
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.GetInstantProfileUseCase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The room controls feedback: when it is asked, and what a rating posts to the survey service. */
@RunWith(RobolectricTestRunner::class)
class OblanorDataRepositoryTest {

    /**
     * The interceptor appends every request here in call order. The rating test calls `single()`,
     * so any extra call the repository made during a post would fail it.
     */
    private val requests = mutableListOf<Request>()

    // Answers every call itself, so the posted request can be read without a network.
    private val retrofitFactory = object : RetrofitFactory {
        // Only `baseUrl` is used. The authenticator, interceptors, cookie jar, timeouts and
        // caching flags are all dropped, so every Retrofit instance the repository asks for gets
        // this recording client. The interceptor never calls `chain.proceed`, so no connection is
        // ever opened.
        override fun getRetrofit(
            retrofitInstanceId: Int, baseUrl: String, authenticator: Authenticator?,
            interceptors: List<Interceptor>?, cookieJar: CookieJar?, forceHttp11: Boolean,
            enableNetworkLogging: Boolean, enableCache: Boolean, timeOutSeconds: Int, keepConnections: Boolean,
        ): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                requests += chain.request()
                // OkHttp's `Response.Builder` needs the request, protocol, code and message set
                // before `build()`. The empty body is labelled JSON like a real reply.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * `isLocaleAvailable` checks membership in `getLocaleCodes`, so only "en" and "nl" count as
     * available. `fetchLocales` always fails.
     */
    private val locales = object : LocaleRepository {
        override fun isSyncing() = false
        override fun refresh() = Unit
        override suspend fun fetchLocales(): TResult<List<Language>> = TResult.failure(IllegalStateException("not an instant app"))
        override fun setSyncing(isSyncing: Boolean) = Unit
        override fun getLocaleCodes() = listOf("en", "nl")
        override fun setLocale(localeCode: String) = Unit
        override suspend fun isLocaleAvailable(currentLocale: String) = currentLocale in getLocaleCodes()
    }

    /**
     * The profile use case yields the id "person-7" and the token provider yields "session-1". The
     * app repository reports "nl" and the localized string source reports "en"; the rating test
     * expects "nl". The analytics-id loader always fails, which is why no "user_pseudo_id" entry
     * is expected. Storage is built on the Robolectric application, and the timing test writes
     * through a second `StorageRepository` on the same application, so both must read one backing
     * store.
     */
    private val repository = OblanorDataRepository(
        ApiClientHolder(retrofitFactory),
        OblanorFormMapper(),
        OblanorElteRexPostMapper(
            getProfile = GetInstantProfileUseCase(
                object : app.feedback.api.FeedbackFormSource {
                    override suspend fun loadFeedbackForm() =
                        TResult.success(InstantProfile("person-7", "Ann", null, null, null))
                }
            ),
            sessionCodeGenerator = object : TokenProvider {
                override suspend fun getToken() = "session-1"
            },
            getUserLocale = GetUserLocale(
                object : AppRepository {
                    override fun getLocale(): TResult<String> = TResult.success("nl")
                },
                locales,
                object : LocalizedStringSource {
                    override fun observeText(): TResult<String> = TResult.success("en")
                },
                object : InstantAppChecker {
                    override fun isInstantApp() = false
                },
            ),
            firebaseTokenProvider = TextLoader { TResult.failure(IllegalStateException("no analytics id")) },
        ),
        StorageRepository(RuntimeEnvironment.getApplication()),
    )

    /**
     * `starRangeKey` and `optionalQuestionKey` become the labels of the star and free-text
     * entries. Null metadata fields must produce no entry at all rather than an empty one.
     */
    @Test
    fun `a rating posts the stars, empty feedback and the known stay details, leaving out unknown ones`() = runBlocking {
        val result = repository.postForm(
            OblanorElteRexFormResult(
                stars = 4, feedback = null, token = "tok", starRangeKey = "stars", optionalQuestionKey = "why",
                surveyId = 42,
                metaData = OblanorMetaData(
                    reservationId = "R1", bookingId = null, stayLength = 2, ratePlan = "FLEX", hotelCode = "AMS",
                    room = null, source = "app", subSource = null, triggerOrigin = "room_controls",
                    triggerType = "auto", checkinStep = null,
                ),
            )
        )

        // The reply body is empty, yet the post must still count as a success.
        assertTrue(result.isSuccess())
        val request = requests.single()
        assertEquals("https://survey.oblanor.com/api/1/data", request.url.toString())
        // The request body is written into an okio `Buffer` and decoded as UTF-8 before JSON
        // parsing. The `!!` assumes the post carries a body.
        val body = JsonParser.parseString(Buffer().also { request.body!!.writeTo(it) }.readUtf8()).asJsonObject
        assertEquals(42, body["surveyid"].asInt)
        assertEquals("tok", body["token"].asString)
        // Entries are keyed by their "label" field. If two entries shared a label, only the last
        // would be kept.
        val entries = body["data"].asJsonArray.associate { it.asJsonObject.let { e -> e["label"].asString to e } }
        // An absent label makes the cast of null fail, so a missing entry errors out rather than
        // comparing unequal.
        fun value(label: String) = (entries[label] as JsonObject)["value"].asString
        assertEquals("4", value("stars"))
        // Null feedback is sent as an empty string under the "why" label, typed "text", rather
        // than being left out.
        assertEquals("", value("why"))
        assertEquals("text", (entries["why"] as JsonObject)["type"].asString)
        assertEquals("R1", value("reservation_id"))
        // Numeric fields go out as strings: `stayLength = 2` is sent as "2", and 4 stars as "4".
        assertEquals("2", value("stay_length"))
        assertEquals("person-7", value("profile_id"))
        assertEquals("session-1", value("session_code"))
        assertEquals("nl", value("lang"))
        assertEquals("auto", value("trigger_type"))
        // Absent details and the failed pseudo-id lookup send no entry at all.
        for (label in listOf("booking_id", "room_number", "booking_channel_sub", "user_pseudo_id", "checkin_step")) {
            // The label doubles as the assertion message, so a failure names the entry that should
            // have been absent.
            assertFalse(label, label in entries)
        }
    }

    /**
     * The timestamp is stored under "room_control_feedback_data" followed by the reservation id.
     * Each reservation therefore keeps its own clock.
     */
    @Test
    fun `feedback is asked only once the check is over two minutes old, and never after it was given`() = runBlocking {
        val store = StorageRepository(RuntimeEnvironment.getApplication())
        // With no stored timestamp, no feedback is asked for.
        assertFalse(repository.shouldRequestFeedback("R1"))
        store.putLong("room_control_feedback_dataR1", System.currentTimeMillis() - 2 * 60_000L)
        // A timestamp exactly two minutes old is still too recent.
        assertFalse(repository.shouldRequestFeedback("R1"))
        store.putLong("room_control_feedback_dataR1", System.currentTimeMillis() - 3 * 60_000L - 1_000L)
        // At three minutes and one second old, feedback is asked for.
        assertTrue(repository.shouldRequestFeedback("R1"))
        // Once feedback is given, the answer is no, even though the timestamp is now old enough.
        repository.markFeedbackGiven("R1")
        assertFalse(repository.shouldRequestFeedback("R1"))
    }
}
