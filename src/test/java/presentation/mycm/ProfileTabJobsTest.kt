package presentation.mycm

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.convenience2.ConvenienceViewState
import app.di5.PresentationComponentProvider
import app.country.picker.CountryListItem
import app.country.picker.SelectedCountryItem
import app.editprofile.EditProfileSection
import app.editprofile.EditProfileUiState
import com.ralretia.app.R
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.MainActivity
import com.ralretia.app.dashboard_feature.main.await
import com.ralretia.app.dashboard_feature.main.signedIn
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The profile tab's content jobs through the app's own view models, repositories and content
 * service client, against the stand-in backend (stubs/backend/Countries.kt, Contentful.kt), signed in
 * as a user of its data.
 */
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class ProfileTabJobsTest {

    @Test
    fun `J15 the debug dashboard names the in-house stay and lists Remote Config's values as A-B test variations`() {
        val debug = signedIn("sam@mail.example").debugDashboardViewModel()

        assertEquals("RS2001-1", debug.reservationIdLive.await().ID)
        assertTrue(debug.bookingsLive.await().any { it.variantName == "privacy_request_url" && it.variantKey == "https://www.hotel.example/privacy-request" })
    }

    @Test
    fun `J21 my profile shows the stand-in's home address, and J25 its privacy card links the privacy request page`() {
        val profile = signedIn("alex@mail.example").profileViewModel()
        profile.loadProfile()
        val cards = await { profile.badgesLive.value?.takeIf { "Keizersgracht 1" in it.homeCard.body } }

        assertEquals("https://www.hotel.example/privacy-request", cards.privacyCard.uri)
    }

    @Test
    fun `J24 the country list shows the master data's countries, the highlighted ones first, and the home address form keeps the pick`() {
        val component = signedIn("alex@mail.example")
        val selection = component.countrySelectionViewModel()
        selection.init(false)
        val items = selection.countries.await()

        val names = items.filterIsInstance<CountryListItem.CountryItem>().map { it.country.name }
        assertEquals(listOf("Netherlands", "United Kingdom"), names.take(2))
        assertTrue(names.drop(2).containsAll(listOf("Germany", "Italy", "Netherlands")))

        // Back from the list, the home address form's screen starts the form again, then hands it the pick.
        val form = component.editProfileViewModel()
        form.init(null, AddressFormType.HOME, null, EditProfileType.ADDRESS)
        await { form.uiState.value as? EditProfileUiState.Data }
        val germany = items.filterIsInstance<CountryListItem.CountryItem>().first { it.country.name == "Germany" }.country
        form.init(null, AddressFormType.HOME, null, EditProfileType.ADDRESS)
        form.onCountrySelected(SelectedCountryItem(-1, germany))
        repeat(5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        val address = (form.uiState.value as EditProfileUiState.Data).data as EditProfileSection.Address
        assertEquals("Germany", address.country.value?.name)
        assertEquals("Keizersgracht 1", address.street.value)
    }

    @Test
    fun `J23 the language chosen on the profile tab stays after the app is started again`() {
        val language = signedIn("dana@mail.example").languageSelectionViewModel()
        language.selectLocale("nl")
        language.saveLocale()
        language.saveCompleted.await()

        // Started again from the launcher: a new activity, whose graph reads the content anew once the launch is done.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // The launch sets the navigation graph once it has routed the guest.
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        await { navHost.childFragmentManager.primaryNavigationFragment }
        val home = PresentationComponentProvider.getPresentationComponent().convenienceViewModel()
        home.init()

        assertEquals("Hallo", await { (home.convenienceScenarioFlow.value as? ConvenienceViewState.Scenario)?.header?.data }.greeting)
    }

    @Test
    fun `J37 the inbox lists the content's current messages, newest first, with their call to action`() {
        val component = signedIn("alex@mail.example")
        val inbox = component.inboxMessagesViewModel()
        // The launch's sync of the content models fills the inbox, page by page: its four current messages once it is done.
        val messages = await {
            inbox.getMessages()
            inbox.inboxMessages.value?.takeIf { it.size == 4 }
        }

        // The ended summer message is left out.
        assertEquals(listOf("Meet the art in your hotel", "Become a member", "Winter weekends", "Welcome to the app"), messages.map { it.title })
        assertEquals(listOf("Open the art guide", "See the membership", "Book now", null), messages.map { it.callToActionTitle })
    }
}
