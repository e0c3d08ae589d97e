/*
 * Tests the profile view model's load into cards, and its error path. A fake repository records
 * the caching strategy it is given. The account reports signed in, and the failing remote config
 * leaves no privacy link. Loading runs off the main thread, so a polling `await` drives the main
 * looper until a LiveData holds a value.
 */
package profile.show

import android.os.Looper
import androidx.lifecycle.LiveData
import app.address.AddressLinesFormatter
import app.auth.state.LoggedInObserver
import app.config.AppConstantKeysUseCase
import app.error.mapping.ErrorMapper
import app.mapper4.AddressFormatter
import app.profile.UserProfile
import app.profile2.ProfileRepository
import app.remoteconfig2.RemoteConfigRepository
import app.translate.translateOf
import app.tresult.TResult
import auth.AuthRepository
import cache.CachingStrategy
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.domain.citizen.model.keep.Address
import mapper4.ProfileMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import privacy.usecase.GetPrivacyRequestUrl
import profile2.GetProfile
import profile2.ProfileSection

/** Viewing my profile (J21): the profile is loaded and shown as cards. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {

    /**
     * `strategy` keeps the last caching strategy passed to `loadProfile`. It stays null if
     * `loadProfile` is never called.
     */
    private class Profiles(val result: TResult<UserProfile>) : ProfileRepository {
        var strategy: CachingStrategy? = null
        override suspend fun loadProfile(strategy: CachingStrategy, extensions: List<ProfileSection>) =
            result.also { this.strategy = strategy }
        override suspend fun saveProfile(profile: UserProfile) = error("not used")
        override suspend fun clearCache() = error("not used")
    }

    /** A signed-in, non-anonymous account. */
    private object Account : AuthRepository {
        override suspend fun sendSignInCode(email: String) = error("not used")
        override suspend fun signInWithPassword(email: String, password: String) = error("not used")
        override suspend fun startSocialSignIn(platform: social.auth.SocialPlatform) = error("not used")
        override suspend fun createAnonymousAccount() = error("not used")
        override suspend fun verifyCode(email: String, verificationCode: String) = error("not used")
        override suspend fun completeSocialSignIn(resumeData: social.auth.SocialProfileInfo) = error("not used")
        /**
         * Signed in but not verified.
         */
        override fun isSignedIn() = TResult.success(true)
        override fun isVerified() = TResult.success(false)
        override suspend fun deleteAccount() = error("not used")
        override suspend fun signOut() = error("not used")
    }

    /** No app constants can be read, so the privacy card has no link. */
    private object NoConfig : RemoteConfigRepository {
        override suspend fun getAppConstants() = TResult.failure(IllegalStateException("offline"))
        override suspend fun getEntries() = error("not used")
        override suspend fun getConfig() = error("not used")
        override suspend fun getStringValue(key: String) = error("not used")
        override suspend fun getSettings() = error("not used")
        override suspend fun getEntryMap() = error("not used")
    }

    /**
     * The country is passed by position.
     */
    private val netherlands = Country("Netherlands", "+31", "NL", false, 0, "NL", "NLD", "")

    /**
     * The profile has a home address but no work address. The work card's "Add" button depends on
     * that.
     */
    private fun profile() = UserProfile(
        userId = "u1", firstName = "Ann", lastName = "Lee", email = "ann@example.com",
        phoneNumber = "+31612345678",
        homeAddress = Address("Amsterdam", null, "Main St 1", null, "1011 AB", netherlands),
        workAddress = null, company = null, consents = null, earnedBadges = null,
        hasRalreTiaSubscription = false, personSegment = null, subscriptionBenefits = null,
    )

    /**
     * A single `LoggedInObserver` instance is passed to both `GetProfile` and the view model. Only
     * the two button texts are translated.
     */
    private fun viewModel(profiles: Profiles): ProfileViewModel {
        val loggedIn = LoggedInObserver(Account)
        val translate = translateOf(
            "profile.address_add_button" to "Add",
            "profile.edit_button" to "Edit",
        )
        return ProfileViewModel(
            GetProfile(profiles, loggedIn),
            ProfileMapper(translate, AddressFormatter(AddressLinesFormatter()), GetPrivacyRequestUrl(AppConstantKeysUseCase(NoConfig))),
            ErrorMapper(),
            loggedIn,
        )
    }

    /** The loading runs on the IO dispatcher and posts to the main thread. */
    private fun <T> LiveData<T>.await(): T? {
        // Polls up to 200 times with 10 ms sleeps, about two seconds in all. Each pass idles the
        // main looper and returns the first non-null value. If nothing arrives, it returns the
        // value as it stands, possibly null.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        return value
    }

    @Test
    fun `the profile shows as cards, the home address laid out for its country`() {
        val profiles = Profiles(TResult.success(profile()))
        val viewModel = viewModel(profiles)

        viewModel.loadProfile()
        val cards = viewModel.badgesLive.await()!!

        // Viewing the profile asks for an online-first load.
        assertEquals(CachingStrategy.OnlineFirst, profiles.strategy)
        assertEquals("Ann Lee", cards.nameCard.title)
        assertEquals("ann@example.com", cards.nameCard.body)
        // For the Netherlands, the address is laid out as street, then postcode followed by city,
        // then country on its own line.
        assertEquals("Main St 1\n1011 AB Amsterdam\nNetherlands", cards.homeCard.body)
        assertEquals("Edit", cards.homeCard.buttonText)
        // No work address yet: the card offers to add one
        assertEquals("Add", cards.workCard.buttonText)
        // The app constants cannot be read, so the privacy card gets no URI.
        assertNull(cards.privacyCard.uri)
        assertEquals(false, viewModel.loadingLive.await())
    }

    @Test
    fun `a profile that fails to load shows an error, no cards and no spinner`() {
        val viewModel = viewModel(Profiles(TResult.failure(IllegalStateException("offline"))))

        viewModel.loadProfile()

        // Once the error is set, the cards and the loading flag are read directly, without
        // waiting.
        assertNotNull(viewModel.errorLive.await())
        assertNull(viewModel.badgesLive.value)
        assertEquals(false, viewModel.loadingLive.value)
    }
}
