/*
 * Runs the complete-profile form and its country selection inside a Robolectric FragmentActivity.
 * View models are served through PresentationComponentProvider by member name. The profile,
 * consent and country repositories are in-memory objects: saving a profile replaces the shared
 * profile field, and saving consents appends to savedConsents, which the first test reads back
 * afterwards. LoginViewModel is built by reflection over its single public constructor. It gets
 * working objects for the three types this flow uses and placeholders from unused() for the rest.
 * The second test swaps in a country list that fails to load, finds the Compose error's one
 * clickable node, and invokes it to leave the selection screen.
 */
package com.ralretia.app.presentation.ui.completeRegisterprofile

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.accessibility.AccessibilityRepository
import app.accessibility2.AccessibilityChecker
import app.auth.state.LoggedInObserver
import app.authentication.EmailValidator
import app.authentication.NotBlankValidator
import app.authentication.PatternHolder
import app.authentication.PhoneNumberValidator
import app.consent.ConsentDefaults
import app.consent2.ConsentSource
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.error.FullScreenErrorDisplayMapper
import app.error.mapping.ErrorMapper
import app.errors.GlobalNavDirections
import app.localization2.LocalizationViewModel
import app.masterdata.country.CountryCodeProvider
import app.masterdata.country.CountryRepository
import app.masterdata.usecase.GetCountries
import app.masterdata.usecase.GetCountry
import app.masterdata.usecase.GetCurrentCountry
import app.profile.UserProfile
import app.profile2.ProfileRepository
import app.selection.mapper.ValbeNexDisplayMapper
import app.state.FlagViewModel
import app.translate.translateOf
import app.translation.InstantTranslate
import app.tresult.TResult
import app.ui.binding.CompleteRegisterProfileBinding
import auth.AuthRepository
import cache.CachingStrategy
import checkin.edge
import com.ralretia.app.R
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.presentation.ui.generic_selection.ValbeNexFragment
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import com.ralretia.app.presentation.ui.login.LoginViewModel
import consent.Consents
import navigation.FragmentRecorder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import presentation.completeregisterprofile.mapper.CompleteProfileMapper
import presentation.completeregisterprofile.mapper.CompleteRegisterProfileDisplayMapper
import privacy.usecase.SaveProfileConsent
import profile2.GetProfile
import profile2.ProfileSection
import profile2.UpdateProfile
import spotify.settings.SettingsProvider
import ui.valbenex.ValbeNexActivityViewModel
import ui.valbenex.ValbeNexViewModel
import validation.FormValidationErrorMapper

/**
 * Completing the profile on its screen (J20), as the start routes an incomplete profile to it: the
 * form comes filled from the profile, the missing city is typed, and the create button saves the
 * profile and the consents, then opens the signed-in graph. Its country pick's selection screen,
 * when the country list fails to load, shows the error, whose close goes back to the form.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteRegisterProfileFragmentTest {

    /**
     * The country every country lookup in this class returns.
     */
    private val netherlands = Country("Netherlands", "+31", "NL", true, 0, "NL", "NLD", "")

    /**
     * A var because saveProfile replaces it, so a load after the save returns the edited profile
     * that the first test checks.
     */
    private var profile = UserProfile("u1", "Ann", "Lee", "ann@example.com", "+31612345678", null, null, null, null, null, false, null, null)
    /**
     * Collects the consents in the order they were saved.
     */
    private val savedConsents = mutableListOf<Consents>()

    private val profiles = object : ProfileRepository {
        override suspend fun loadProfile(strategy: CachingStrategy, extensions: List<ProfileSection>) = TResult.success(profile)
        override suspend fun saveProfile(profile: UserProfile): TResult<Unit> {
            this@CompleteRegisterProfileFragmentTest.profile = profile
            return TResult.success(Unit)
        }
        // Throws if the flow ever clears the cache; refreshConsents below does the same.
        override suspend fun clearCache() = error("not used")
    }

    private val consents = object : ConsentSource {
        override suspend fun refreshConsents() = error("not used")
        override suspend fun saveConsents(consents: Consents): TResult<Unit> {
            savedConsents += consents
            return TResult.success(Unit)
        }
    }

    private val countries = object : CountryRepository {
        override suspend fun getCountries() = TResult.success(listOf(netherlands))
        override suspend fun getCountry(countryCode: String) = TResult.success(netherlands)
    }

    /**
     * Signed in but not verified; any other auth call throws with its name.
     */
    private val signedIn = edge<AuthRepository> { name, _ ->
        when (name) {
            "isSignedIn" -> TResult.success(true)
            "isVerified" -> TResult.success(false)
            else -> error(name)
        }
    }

    /** Collaborators of steps that this one does not take (social resume, tracking, legal links). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T {
        // An interface gets a dynamic proxy whose methods all throw with the method's name, so a
        // call that reaches it shows which collaborator was used.
        if (type.isInterface) {
            return java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> error(method.name) } as T
        }
        // A class gets an instance from Unsafe.allocateInstance, which runs no constructor, so its
        // fields keep their default values and none of its own dependencies have to be built.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    /** The sign-in view model with its constructor's own collaborators where this step uses them. */
    private fun loginViewModel(updateProfile: UpdateProfile, mapper: CompleteProfileMapper): LoginViewModel {
        // single() fails if LoginViewModel has more than one public constructor.
        val constructor = LoginViewModel::class.java.constructors.single()
        // Parameters are matched by exact class; any type not listed below, subtypes included,
        // gets a placeholder.
        val arguments = constructor.parameterTypes.map { type ->
            when (type) {
                UpdateProfile::class.java -> updateProfile
                CompleteProfileMapper::class.java -> mapper
                // Writes into the in-memory consent source with the default settings, which is how
                // savedConsents gets filled on save.
                SaveProfileConsent::class.java -> SaveProfileConsent(consents, ConsentDefaults())
                else -> unused(type)
            }
        }
        return constructor.newInstance(*arguments.toTypedArray()) as LoginViewModel
    }

    /**
     * Drains the main looper, so posted work and coroutines on the main dispatcher complete before
     * each assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the completed form saves the profile and the consents and opens the signed-in graph`() {
        // Only the required-field message is translated.
        val translate = translateOf("general.validation.field_required" to "Required")
        val screenReader = AccessibilityChecker(object : AccessibilityRepository {
            override fun isAccessibilityActive() = false
        })
        // UpdateProfile and the GetProfile it uses share one repository, so the city saved by the
        // form shows up in the profile field.
        val updateProfile = UpdateProfile(profiles, GetProfile(profiles, LoggedInObserver(signedIn)))
        val mapper = CompleteProfileMapper(GetCountries(countries))
        // Shares the form's UpdateProfile and mapper, so a save through either view model lands in
        // the same repository.
        val login = loginViewModel(updateProfile, mapper)
        // Only the view models and the checker these screens request are served; any other name
        // throws.
        PresentationComponentProvider.setPresentationComponent(
            edge<PresentationComponent> { name, _ ->
                when (name) {
                    "completeRegisterViewModel" -> CompleteRegisterViewModel(
                        updateProfile,
                        mapper,
                        FormValidationErrorMapper(EmailValidator(), PatternHolder(), NotBlankValidator(), PhoneNumberValidator(), translate),
                        translate,
                        unused(privacy.usecase.GetPrivacyPolicyUrl::class.java),
                        unused(privacy.usecase.GetTermsAndConditionsUrl::class.java),
                        unused(app.authentication.LogoutCitizen::class.java),
                        CompleteRegisterProfileDisplayMapper(translate, screenReader),
                        GetCurrentCountry(object : CountryCodeProvider { override val countryCode = "NL" }, GetCountry(countries)),
                    )
                    "loginViewModel" -> login
                    "valbeNexActivityViewModel" -> ValbeNexActivityViewModel()
                    "flagViewModel" -> FlagViewModel()
                    "localizationViewModel" -> LocalizationViewModel(translate)
                    "accessibilityChecker" -> screenReader
                    else -> error(name)
                }
            },
        )
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup(), since the form's Material views need a
        // MaterialComponents theme when they inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        // The start's route for an incomplete profile
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator(FragmentRecorder())
            setGraph(R.navigation.splashGraph)
            // Puts the controller on the form's destination, so the navigation after the save
            // starts from there.
            navigate(GlobalNavDirections.toIncompleteProfile())
        }
        val fragment = CompleteRegisterProfileFragment()
        // The fragment is added by hand rather than by the navigator, so the next line attaches
        // the controller to its view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Navigation.findNavController on the fragment's view now returns this controller.
        Navigation.setViewNavController(fragment.requireView(), navController)
        idle()

        val form = CompleteRegisterProfileBinding.bind(fragment.requireView()).container
        // The fourth field shows the loaded profile's first name, which shows the form was filled
        // from the profile.
        assertEquals("Ann", form.viewBinding.fourthLayout.editText?.text.toString())
        // Types the city, which the saved profile's homeAddress is checked for below.
        form.viewBinding.firstLayout.editText?.setText("Utrecht")
        // The button's loading animation asks for frames until the screen leaves: no frames are
        // drawn from here on.
        ShadowChoreographer.setPaused(true)
        // The create button inside the consent container.
        form.viewBinding.consentContainer.viewBinding.primaryButton.performClick()
        idle()

        assertEquals("Utrecht", profile.homeAddress?.city)
        // Exactly one consent save, carrying the default settings.
        assertEquals(listOf(ConsentDefaults().defaultSettings()), savedConsents)
        // After the save the controller moves to the signed-in graph's tabs destination.
        assertEquals(R.id.tabs_fragment, navController.currentDestination?.id)
    }

    @Test
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun `a country list that fails to load shows the error, whose close goes back to the form`() {
        // Only the list fails; a single-country lookup still succeeds.
        val offline = object : CountryRepository {
            override suspend fun getCountries(): TResult<List<Country>> = TResult.failure(IllegalStateException("offline"))
            override suspend fun getCountry(countryCode: String) = TResult.success(netherlands)
        }
        // Empty settings, so the error mapper starts with no translations.
        val errors = FullScreenErrorDisplayMapper(InstantTranslate(object : SettingsProvider {
            override suspend fun loadSettings(): TResult<Map<String, String>> = TResult.success(emptyMap())
        }), ErrorMapper())
        PresentationComponentProvider.setPresentationComponent(
            edge<PresentationComponent> { name, _ ->
                when (name) {
                    "valbeNexViewModel" -> ValbeNexViewModel(
                        ValbeNexDisplayMapper(translateOf(), errors),
                        unused(app.municipality.MunicipalityFetcher::class.java),
                        GetCountries(offline),
                    )
                    "valbeNexActivityViewModel" -> ValbeNexActivityViewModel()
                    else -> error(name)
                }
            },
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The form's country field opens the selection screen
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator(FragmentRecorder())
            setGraph(R.navigation.splashGraph)
            navigate(GlobalNavDirections.toIncompleteProfile())
            // Opens the selection destination for countries; the back stack entry created here
            // holds the fragment's arguments.
            navigate(CompleteProfileDirections.toValbeNex(ValbeNexType.GENERIC_COUNTRY))
        }
        // The fragment is added by hand, so it copies the arguments from the back stack entry.
        val fragment = ValbeNexFragment().apply { arguments = navController.currentBackStackEntry!!.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Navigation.setViewNavController(fragment.requireView(), navController)
        idle()

        // The error's one control is its close
        val root = generateSequence(listOf(fragment.requireView())) { level ->
            level.filterIsInstance<android.view.ViewGroup>().flatMap { group -> (0 until group.childCount).map(group::getChildAt) }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().single()
        // The Compose root comes from a level-by-level walk of the view tree, where single() fails
        // if there is none or more than one; laying it out builds its semantics tree.
        root.measureAndLayoutForTest()
        // The same level-by-level walk over unmerged semantics nodes; single() requires exactly
        // one node with an OnClick action.
        val close = generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
            .flatten().single { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Invokes the close action directly instead of sending a touch.
        close.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        // Closing the error pops the selection screen back to the form's destination.
        assertEquals(R.id.complete_register_profile_fragment, navController.currentDestination?.id)
    }
}
