/*
 * Checks the complete-registration view model against fakes: a profile repository that only loads,
 * country data that always answers netherlands, and a sign-in state that is signed in but not
 * verified. viewModel() builds it from real use cases, mappers and the validation error mapper
 * over those fakes. Every test creates the view model, then drains the main looper so the initial
 * loading can finish before anything is asserted. The first test reads the form and the first
 * validation result. The second test submits a form with gaps and checks the error summary and the
 * loading flag.
 */
package com.ralretia.app.presentation.ui.completeRegisterprofile

import android.os.Looper
import app.auth.state.LoggedInObserver
import app.authentication.EmailValidator
import app.authentication.LogoutCitizen
import app.authentication.NotBlankValidator
import app.authentication.PatternHolder
import app.authentication.PhoneNumberValidator
import app.masterdata.country.CountryCodeProvider
import app.masterdata.country.CountryRepository
import app.masterdata.usecase.GetCountries
import app.masterdata.usecase.GetCountry
import app.masterdata.usecase.GetCurrentCountry
import app.profile.UserProfile
import app.profile.navigation.CompleteProfileForm
import app.profile2.ProfileRepository
import app.translate.translateOf
import app.tresult.TResult
import auth.AuthRepository
import cache.CachingStrategy
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import presentation.completeregisterprofile.mapper.CompleteProfileMapper
import presentation.completeregisterprofile.mapper.CompleteRegisterProfileDisplayMapper
import privacy.usecase.GetPrivacyPolicyUrl
import privacy.usecase.GetTermsAndConditionsUrl
import profile2.GetProfile
import profile2.ProfileSection
import profile2.UpdateProfile
import validation.FormValidationErrorMapper

/** Completing the registration profile (J20): the form starts from what is known and is checked on submit. */
@RunWith(RobolectricTestRunner::class)
class CompleteRegisterViewModelTest {

    /**
     * Fixed countries; getCountries lists usa before netherlands, and both carry the "+31" or "+1"
     * calling code that the phone split depends on.
     */
    private val netherlands = Country("Netherlands", "+31", "NL", true, 0, "NL", "NLD", "")
    private val usa = Country("United States", "+1", "US", false, 0, "US", "USA", "")

    /**
     * Only loadProfile works: it returns one profile whose phone is "+31612345678". A call to
     * saveProfile or clearCache throws, so a test that reached a save would fail there.
     */
    private val profiles = object : ProfileRepository {
        override suspend fun loadProfile(strategy: CachingStrategy, extensions: List<ProfileSection>) = TResult.success(
            UserProfile("u1", "Ann", "Lee", "ann@example.com", "+31612345678", null, null, null, null, null, false, null, null)
        )
        override suspend fun saveProfile(profile: UserProfile) = error("not used")
        override suspend fun clearCache() = error("not used")
    }

    /**
     * getCountry answers netherlands for any code passed in, so the device's "NL" always resolves
     * to it.
     */
    private val countries = object : CountryRepository {
        override suspend fun getCountries() = TResult.success(listOf(usa, netherlands))
        override suspend fun getCountry(countryCode: String) = TResult.success(netherlands)
    }

    /**
     * Signed in but not verified; any other call throws, so the view model must only query the
     * sign-in state.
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

    /** Log-out, the legal links and the screen texts are other steps of the screen. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T {
        // Gets the JDK's Unsafe singleton by reflection; its allocateInstance then creates the
        // object without running a constructor, so every field keeps its default value.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    private fun viewModel(): CompleteRegisterViewModel {
        // Only these two keys have texts; the assertions compare against exactly these strings.
        val translate = translateOf(
            "general.validation.field_required" to "Required",
            "registration.error.multiple_fields_missing" to "Several fields are missing",
        )
        // GetProfile reads the repository above and the sign-in state through LoggedInObserver.
        val getProfile = GetProfile(profiles, LoggedInObserver(Account))
        // The device reports "NL", which GetCurrentCountry hands to GetCountry.
        val device = object : CountryCodeProvider { override val countryCode = "NL" }
        return CompleteRegisterViewModel(
            UpdateProfile(profiles, getProfile),
            CompleteProfileMapper(GetCountries(countries)),
            FormValidationErrorMapper(EmailValidator(), PatternHolder(), NotBlankValidator(), PhoneNumberValidator(), translate),
            translate,
            unused(GetPrivacyPolicyUrl::class.java),
            unused(GetTermsAndConditionsUrl::class.java),
            unused(LogoutCitizen::class.java),
            unused(CompleteRegisterProfileDisplayMapper::class.java),
            GetCurrentCountry(device, GetCountry(countries)),
        )
    }

    /**
     * Runs the tasks queued on the main looper, so the view model's posted work has finished
     * before the assertions read its LiveData.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the form starts from the profile, its phone split at the calling code, in the device's country`() {
        // Building the view model starts its loading; idle() lets it finish.
        val viewModel = viewModel()
        idle()

        // Worked split: "+31612345678" minus the calling code "+31" leaves "612345678" as the
        // number.
        assertEquals(
            CompleteProfileForm("Ann", "Lee", "", "ann@example.com", netherlands, "612345678", "+31"),
            viewModel.form.value,
        )
        // Only the city is missing, so its own field explains it and no summary is shown
        assertEquals("Required", viewModel.submitResult.value?.city)
        // The split number passes the phone check, so that field has no error.
        assertNull(viewModel.submitResult.value?.phoneNumber)
        assertNull(viewModel.errorMessage.value)
    }

    @Test
    fun `a form missing several fields shows one summary and stops loading`() {
        val viewModel = viewModel()
        idle()

        // Two fields are blank here: the one that held "Lee" in the first test, and the city.
        viewModel.onSubmitClicked(CompleteProfileForm("Ann", "", "", "ann@example.com", netherlands, "612345678", "+31"))
        idle()

        // With two blank fields, the summary text replaces the per-field messages.
        assertEquals("Several fields are missing", viewModel.errorMessage.value)
        // Loading is reset even though validation stopped the submit.
        assertEquals(false, viewModel.loading.value)
        assertNull(viewModel.invalidForm.value)
    }
}
