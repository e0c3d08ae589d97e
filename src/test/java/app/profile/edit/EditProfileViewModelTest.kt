/*
 * Exercises EditProfileViewModel on the name form. init loads the profile through GetProfile into
 * an EditProfileUiState.Data whose section is EditProfileSection.Name. Edits go through each
 * field's onChange, and the primary button's action validates the form and saves it through
 * UpdateProfile. Small in-test classes keep the profile in memory, report a signed-in account and
 * record analytics names. Each collaborator the name path never calls is built without a
 * constructor. Each step idles the main looper, so launched coroutines finish before the next
 * read.
 */
package app.profile.edit

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.analytics.Tracker
import app.auth.state.LoggedInObserver
import app.authentication.EmailValidator
import app.authentication.NotBlankValidator
import app.authentication.PatternHolder
import app.authentication.PhoneNumberValidator
import app.editprofile.AddressFormMapper
import app.editprofile.AddressFormResultMapper
import app.editprofile.EditProfileResultDisplay
import app.editprofile.EditProfileSection
import app.editprofile.EditProfileUiState
import app.editprofile.events.EditProfileDisplayMapper
import app.editprofile.events.EditProfileFormDisplayMapper
import app.profile.UserProfile
import app.profile2.ProfileRepository
import app.translate.translateOf
import app.tresult.TResult
import auth.AuthRepository
import cache.CachingStrategy
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.tracking.ProfileTrackerImpl
import profile2.GetProfile
import profile2.ProfileSection
import profile2.UpdateProfile
import validation.FormValidationErrorMapper
import java.util.TimeZone

/** Editing my name and phone (J22): the form is filled from the profile, checked and saved. */
@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest {

    /**
     * Every load returns whatever was saved last, so a save is visible on the next read, and saves
     * counts how many times saveProfile ran.
     */
    private class Profiles(var stored: UserProfile) : ProfileRepository {
        var saves = 0
        override suspend fun loadProfile(strategy: CachingStrategy, extensions: List<ProfileSection>) = TResult.success(stored)
        override suspend fun saveProfile(profile: UserProfile): TResult<Unit> {
            saves++
            stored = profile
            return TResult.success(Unit)
        }
        /**
         * clearCache and the other members the tests never call throw, so an unexpected call fails
         * the test instead of passing silently.
         */
        override suspend fun clearCache() = error("not used")
    }

    /**
     * Reports a signed-in, unverified account; every sign-in or account operation throws because
     * the name path never reaches them.
     */
    private object Account : AuthRepository {
        override suspend fun sendSignInCode(email: String) = error("not used")
        override suspend fun signInWithPassword(email: String, password: String) = error("not used")
        override suspend fun startSocialSignIn(platform: social.auth.SocialPlatform) = error("not used")
        override suspend fun createAnonymousAccount() = error("not used")
        override suspend fun verifyCode(email: String, verificationCode: String) = error("not used")
        override suspend fun completeSocialSignIn(resumeData: social.auth.SocialProfileInfo) = error("not used")
        override fun isSignedIn() = TResult.success(true)
        override fun isVerified() = TResult.success(false)
        override suspend fun deleteAccount() = error("not used")
        override suspend fun signOut() = error("not used")
    }

    /**
     * Keeps only the names passed to trackEvent and trackButtonClick, in call order, so a test can
     * check that a save was tracked.
     */
    private class Events : Tracker {
        val events = mutableListOf<String>()
        override fun logBundleEvent(eventName: String, events: Bundle) {}
        override fun flush() {}
        override fun setUserProperty(key: String, value: String) {}
        override fun trackEvent(eventName: String, events: Map<String, String>) { this.events += eventName }
        override fun trackButtonClick(buttonName: String, events: Map<String, String>) { this.events += buttonName }
        override fun trackEventOnce(eventName: String, events: Map<String, String>) {}
        override fun setSocialLoginReference(socialLoginReferenceCode: String) {}
        override fun getScreenName(): String? = null
        override fun updateAppInfo(appName: String, appVersion: String, androidVersion: String, language: String, fcmToken: String, deviceTimeZone: TimeZone, logout: Boolean) {}
        override fun trackScreen(screenName: String, screenCategory: String?, label: String?, customParams: Map<String, String>?) {}
    }

    /** Collaborators of the address, subscription and Italian forms, which a name edit never reaches. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T {
        // Reads the singleton held in the private theUnsafe field of sun.misc.Unsafe through
        // reflection.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance builds an object without running any constructor, so every field holds
        // its default null, zero or false value.
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    /**
     * The stored profile starts with first name Ann and last name Lee; the name tests change one
     * of them and read the other back.
     */
    private val profiles = Profiles(
        UserProfile("u1", "Ann", "Lee", "ann@example.com", "+31612345678", null, null, null, null, null, false, null, null)
    )
    private val tracker = Events()
    /**
     * Every value emitted on validationStateFlow is appended here.
     */
    private val results = mutableListOf<EditProfileResultDisplay?>()

    private fun viewModel(): EditProfileViewModel {
        // Only the required-field message and the saved toast get texts, the two strings the name
        // tests compare.
        val translate = translateOf("general.validation.field_required" to "Required", "editprofile.saved.toast" to "Saved")
        // GetProfile and UpdateProfile share the same Profiles instance, so a save is read back by
        // the next load.
        val getProfile = GetProfile(profiles, LoggedInObserver(Account))
        // The also block starts collecting validationStateFlow in viewModelScope as soon as the
        // view model is built, so results catches every emission from init onward.
        return EditProfileViewModel(
            UpdateProfile(profiles, getProfile),
            getProfile,
            unused(app.invoice.ralbelor.UpdateInvoiceAddress::class.java),
            AddressFormMapper(),
            FormValidationErrorMapper(EmailValidator(), PatternHolder(), NotBlankValidator(), PhoneNumberValidator(), translate),
            ProfileTrackerImpl(tracker),
            EditProfileDisplayMapper(translate, unused(app.error.FullScreenErrorDisplayMapper::class.java), EditProfileFormDisplayMapper(translate)),
            AddressFormResultMapper(translate),
            unused(app.membership.tracking2.MembershipTracker::class.java),
            unused(app.payment3.GetSubscription::class.java),
            unused(app.payment3.UpdateBillingDetails::class.java),
            unused(app.checkin3.CheckinStateKeyProvider::class.java),
            unused(app.municipality.MunicipalityFetcher::class.java),
        ).also { vm -> vm.viewModelScope.launch { vm.validationStateFlow.collect { results += it } } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Any state other than the loaded form makes this cast throw and fails the test.
     */
    private fun EditProfileViewModel.form() = uiState.value as EditProfileUiState.Data

    private fun EditProfileViewModel.nameSection() = form().data as EditProfileSection.Name

    @Test
    fun `an edited first name is saved to the profile`() {
        val viewModel = viewModel()
        // EditProfileType.NAME selects the name section; the idle that follows lets the profile
        // load fill the fields.
        viewModel.init(null, null, "AMS", EditProfileType.NAME)
        idle()
        assertEquals("Ann", viewModel.nameSection().firstName.value)

        // The new first name is not saved until the primary button's action runs.
        viewModel.nameSection().firstName.onChange("Bo")
        idle()
        viewModel.form().primaryButton.action()
        idle()

        // Exactly one save ran and it changed only the first name. One saved-toast result was
        // emitted, a save event was tracked, and the button no longer shows loading.
        assertEquals(1, profiles.saves)
        assertEquals("Bo", profiles.stored.firstName)
        assertEquals("Lee", profiles.stored.lastName)
        assertEquals(listOf(EditProfileResultDisplay("Saved", app.snackbar.Emoji.CELEBRATION, true)), results)
        assertTrue("save" in tracker.events)
        assertEquals(false, viewModel.form().primaryButton.loading)
    }

    @Test
    fun `a blank last name is marked and nothing is saved`() {
        val viewModel = viewModel()
        viewModel.init(null, null, "AMS", EditProfileType.NAME)
        idle()

        // A single space counts as blank, so validation marks the last name with the Required
        // text.
        viewModel.nameSection().lastName.onChange(" ")
        idle()
        viewModel.form().primaryButton.action()
        idle()

        // Failed validation skips the save and emits no result. The untouched first name carries
        // no error, and the button is not left loading.
        assertEquals(0, profiles.saves)
        assertEquals("Required", viewModel.nameSection().lastName.error)
        assertNull(viewModel.nameSection().firstName.error)
        assertTrue(results.isEmpty())
        assertEquals(false, viewModel.form().primaryButton.loading)
    }
}
