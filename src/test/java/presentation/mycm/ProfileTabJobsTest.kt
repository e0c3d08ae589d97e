package presentation.mycm

import com.ralretia.app.dashboard_feature.main.await
import com.ralretia.app.dashboard_feature.main.signedIn
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import app.di.lookup.ComponentLookup
import app.di2.CoreComponent
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.tresult.getOrThrow
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.country.picker.CountryListItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The profile tab's content jobs through the app's own view models, repositories and content
 * service client, against the stand-in backend (stubs/backend/Countries.kt, Contentful.kt), signed in
 * as a user of its data.
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class ProfileTabJobsTest {




    @Test
    fun `J24 the country list shows the master data's countries, the highlighted ones first`() {
        val component = signedIn("alex@mail.example")
        val selection = component.countrySelectionViewModel()
        selection.init(false)
        val items = selection.countries.await()

        val names = items.filterIsInstance<CountryListItem.CountryItem>().map { it.country.name }
        assertEquals(listOf("Netherlands", "United Kingdom"), names.take(2))
        assertTrue(names.drop(2).containsAll(listOf("Germany", "Italy", "Netherlands")))
    }

    @Test
    fun `J37 the inbox lists the content's current messages, newest first, with their call to action`() {
        val component = signedIn("alex@mail.example")
        val inbox = component.inboxMessagesViewModel()
        // The launch's sync of the content models fills the inbox.
        val messages = await {
            inbox.getMessages()
            inbox.inboxMessages.value?.takeIf { it.isNotEmpty() }
        }

        // The ended summer message is left out.
        assertEquals(listOf("Meet the art in your hotel", "Become a member", "Winter weekends", "Welcome to the app"), messages.map { it.title })
        assertEquals(listOf("Open the art guide", "See the membership", "Book now", null), messages.map { it.callToActionTitle })
    }
}
