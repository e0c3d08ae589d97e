/*
 * Checks the landing view model end to end, with a real Translate and display mapper over
 * in-memory settings and remote config. On creation the state becomes landing content whose texts
 * come from the settings store, and one privacy check is tracked. Collectors on the main
 * dispatcher then gather navigation events and refresh signals: Continue leads to the settings
 * steps without a refresh, and Close sends one refresh and no destination.
 */
package app.spotify.landing

import android.os.Looper
import app.logging.TextLogger
import app.navigation2.NavigationDestination
import app.remoteconfig.AbTestVariant
import app.remoteconfig.OblanorConstantKeys
import app.remoteconfig.RemoteConfigContainer
import app.remoteconfig2.RemoteConfigRepository
import app.settings.SettingsRepository
import app.tracking.media.MediaControlTracking
import app.translate.LocalizationInitUseCase
import app.translate.Translate
import app.tresult.TResult
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import com.ralretia.app.domain.media.model.keep.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import media2.MediaControl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenCategory
import spotify.landing.LandingAction
import spotify.landing.ZendeLorLandingState
import spotify.landing.mapper.ZendeLorLandingDisplayMapper

/** Connecting Spotify (J97): the landing screen's texts, its tracking, and where its two buttons lead. */
@RunWith(RobolectricTestRunner::class)
class ZendeLorLandingViewModelTest {

    /**
     * The only translated keys; any other key, such as the description, is missing from the store.
     */
    private val texts = mapOf(
        "media.spotify_landing.title" to "Spotify in your room",
        "media.spotify_landing.continue_button" to "Continue",
    )
    private val offline = IllegalStateException("offline")
    /**
     * getValue returns a success only for keys in texts and the offline failure otherwise; the
     * other members answer without effect.
     */
    private val settings = object : SettingsRepository {
        override suspend fun syncSettings(): TResult<Unit> = TResult.success(Unit)
        override fun setEnabled(enable: Boolean): TResult<Unit> = TResult.success(Unit)
        override fun isEnabled(): Boolean = false
        override fun getValue(key: String): TResult<String> =
            texts[key]?.let { TResult.success(it) } ?: TResult.failure(offline)
    }
    /**
     * Every remote config call fails, so Translate has only the settings store to draw on.
     */
    private val remoteConfig = object : RemoteConfigRepository {
        override suspend fun getAppConstants(): TResult<AppConstantKeys> = TResult.failure(offline)
        override suspend fun getEntries(): TResult<List<AbTestVariant>> = TResult.failure(offline)
        override suspend fun getConfig(): TResult<RemoteConfigContainer> = TResult.failure(offline)
        override suspend fun getStringValue(key: String): TResult<String> = TResult.failure(offline)
        override suspend fun getSettings(): TResult<OblanorConstantKeys> = TResult.failure(offline)
        override suspend fun getEntryMap(): TResult<Map<String, AbTestVariant>> = TResult.failure(offline)
    }
    /**
     * Counts trackSpotifyPrivacyCheck calls; the other tracking calls do nothing.
     */
    private var privacyChecks = 0
    private val tracker = object : MediaControlTracking {
        override fun trackButtonPress(button: MediaControl) {}
        override fun trackPlay(title: String, mediaType: MediaType, genre: String?) {}
        override fun trackNextChannel() {}
        override fun trackPreviousChannel() {}
        override fun trackPlayerScreen(screenCategory: ScreenCategory?) {}
        override fun trackVolume(volume: Int) {}
        override fun trackSpotifyPrivacyCheck() { privacyChecks++ }
        override fun trackSpotifyPrivacyChange() {}
        override fun trackCastingAutoLink(success: Boolean) {}
        override fun trackPrivacyImageTap() {}
        override fun trackPrivacySettings() {}
    }
    /**
     * Built with the real LocalizationInitUseCase over the same settings, so it reads the texts
     * map; the logger drops every message.
     */
    private val translate = Translate(
        settings,
        remoteConfig,
        LocalizationInitUseCase(settings),
        object : TextLogger {
            override fun log(text: String) {}
        },
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsTranslatedLandingThenContinuesToStepsOrClosesWithRefresh() {
        // Created with no collectors yet; its start-up work waits on the main looper.
        val viewModel = ZendeLorLandingViewModel(ZendeLorLandingDisplayMapper(translate), tracker)

        // Running the looper lets the view model publish its content and track the privacy check
        // before the assertions.
        idle()
        val content = viewModel.state.value as ZendeLorLandingState.LandingContent
        assertEquals("Spotify in your room", content.title)
        // A key with no translation falls back to the key itself.
        assertEquals("media.spotify_landing.description", content.description)
        assertEquals("Continue", content.continueButton.value)
        assertEquals(LandingAction.ContinueAction, content.continueButton.event)
        assertEquals(LandingAction.CloseAction, content.dismissButton.event)
        // Exactly one check is tracked for the one landing shown.
        assertEquals(1, privacyChecks)

        val destinations = mutableListOf<NavigationDestination>()
        var refreshes = 0
        // Dispatchers.Main runs on Robolectric's main looper, so both collectors start, and later
        // receive, only when the looper is idled.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.navigationEventFlow.collect { destinations += it } }
        scope.launch { viewModel.refreshSignalFlow.collect { refreshes++ } }
        // Starts both collectors before any event is sent.
        idle()

        viewModel.onEvent(LandingAction.ContinueAction)
        idle()
        assertEquals(listOf<NavigationDestination>(NavigationDestination.SettingsSteps), destinations)
        // Continue emits one destination and no refresh.
        assertEquals(0, refreshes)

        viewModel.onEvent(LandingAction.CloseAction)
        idle()
        assertEquals(1, refreshes)
        // Close adds one refresh but no second destination, so the list still holds only
        // SettingsSteps.
        assertEquals(1, destinations.size)
        // Cancelling stops both collectors, which would otherwise keep collecting past the test.
        scope.cancel()
    }
}
