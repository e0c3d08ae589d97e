/*
 * Drives ZendeLorStepOneViewModel through its state and event flows. The mapper turns the
 * translated title into the content state, and each button event goes through onEvent. The test
 * records what comes out on effects, on fourthAction and in the tracker. Collectors are started
 * and the main looper is idled before any event is sent, so the emissions are observed.
 */
package app.zendelor

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.settings.nav.PrivacySettingsDestination
import app.tracking.media.MediaControlTracking
import app.translate.translateOf
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import onboarding.display.ButtonEvent
import onboarding.display.StepDisplay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spotify.settings3.ZendeLorStepOneMapper

/** Connecting Spotify (J97), step one: the translated step shows, continue goes to step two, the image opens Spotify. */
@RunWith(RobolectricTestRunner::class)
class ZendeLorStepOneViewModelTest {

    private val tracked = mutableListOf<String>()
    /**
     * A JDK proxy implements MediaControlTracking by appending each called method's name to
     * tracked and returning Unit, so the test can check which tracking calls happen and in what
     * order.
     */
    private val tracker = Proxy.newProxyInstance(
        MediaControlTracking::class.java.classLoader, arrayOf(MediaControlTracking::class.java),
    ) { _, method, _ -> tracked += method.name; Unit } as MediaControlTracking

    @Test
    fun showsTheStepAndHandsOnContinueAndTheSpotifyTap() {
        val viewModel = ZendeLorStepOneViewModel(
            ZendeLorStepOneMapper(translateOf("media.spotify_step_one.title" to "Connect Spotify")),
            tracker,
        )
        val destinations = mutableListOf<PrivacySettingsDestination>()
        var spotifyOpened = 0
        viewModel.viewModelScope.launch { viewModel.effects.collect { destinations += it } }
        viewModel.viewModelScope.launch { viewModel.fourthAction.collect { spotifyOpened++ } }
        shadowOf(Looper.getMainLooper()).idle()

        val step = viewModel.state.value as StepDisplay.ContentState
        assertEquals("Connect Spotify", step.title)
        assertEquals(ButtonEvent.ContinueEvent, step.continueButton.event)

        viewModel.onEvent(ButtonEvent.ContinueEvent)
        viewModel.onEvent(ButtonEvent.OpenSpotifyEvent)
        // Idling again lets the launched collectors receive what the two events emitted before the
        // lists are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<PrivacySettingsDestination>(PrivacySettingsDestination.PrivacySettingsTwo), destinations)
        assertEquals(1, spotifyOpened)
        assertEquals(listOf("trackSpotifyPrivacyChange", "trackPrivacyImageTap"), tracked)
    }
}
