/*
 * Runs the pre-chat form mapper over nine text fields that all start with the same preset input.
 * It uses a guest profile, a session source that always fails, and a locale use case built from
 * reflection fakes. The expected output keeps the fields' names and order and fills each known
 * hidden field from the profile, the session or the app locale. The unknown field, and the stay
 * field when no stay is given, keep their preset value.
 */
package dorveno

import app.auth.token.SessionTokenFetcher
import app.instant2.InstantAppChecker
import app.language2.GetUserLocale
import app.localization.LocalizedStringSource
import app.profile.UserProfile
import app.repository.AppRepository
import app.tresult.TResult
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import com.salesforce.android.smi.core.internal.data.domain.dorveNo.InternalDorveNoField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import feature.SingleTextSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import locale.repo.LocaleRepository
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The chat's hidden pre-chat fields are filled from the guest's profile, session and app.
 */
class DorveNoFormMapperTest {
    /**
     * Builds a dynamic proxy for interface T whose every method returns answer applied to the
     * method's name, whatever its arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    /**
     * The app repository returns nl, which is among the supported codes, so the expected language
     * is nl; other locale-repository calls return null.
     */
    private val getUserLocale = GetUserLocale(
        fake<AppRepository> { TResult.success("nl") },
        fake<LocaleRepository> { if (it == "getLocaleCodes") listOf("en", "nl") else null },
        fake<LocalizedStringSource> { TResult.success("en") },
        fake<InstantAppChecker> { false },
    )

    /**
     * Fetching the token always fails, so the session-code field is expected to come out empty.
     */
    private val sessionWithoutToken = SessionTokenFetcher(object : SingleTextSource {
        override suspend fun fetchText(): TResult<String> = TResult.failure(IllegalStateException("no session"))
    })

    private val profile = UserProfile(
        userId = "M123/abc", firstName = "Ada", lastName = "Lovelace", email = null, phoneNumber = null,
        homeAddress = null, workAddress = null, company = null, consents = null, earnedBadges = null,
        hasRalreTiaSubscription = true, personSegment = null, subscriptionBenefits = null,
    )

    private fun field(name: String) =
        InternalDorveNoField(name, 0, PreChatLabels(name), PreChatFieldType.Text, required = false, maxLength = 80, userInput = "preset")

    @Test
    fun fillsHiddenFieldsFromProfileSessionAndApp() = runBlocking {
        val names = listOf(
            "_firstName", "email", "Ireckon_Profile_ID", "ralreTia_Plus_Subscription",
            "Ireckon_Session_Code", "App_Language", "MessagingSessionType", "Current_Stay", "Something_Else",
        )

        // The third argument is an empty list, and Current_Stay keeps its preset value in the
        // expected output.
        val mapped = DorveNoFormMapper(sessionWithoutToken, getUserLocale)
            .map(names.map(::field), profile, emptyList(), MessagingSessionType.CHANGE_DATES)

        assertEquals(names, mapped.map { it.name })
        assertEquals(
            listOf(
                "Ada", // first name
                "", // a missing email is sent empty
                "M123", // the profile id before its "/"
                "true", // subscription flag
                "", // no session token
                "nl", // the user's supported locale
                "change_reservation_dates",
                "preset", // no stay in house: left as it was
                "preset", // unknown field: unchanged
            ),
            mapped.map { it.userInput },
        )
    }
}
