/*
 * Builds a CheckoutLandingViewModel from real mappers fed by stub texts, a remote config that
 * always fails and a tracker that records error screens, then puts it into its error state. Two
 * coroutines on the main dispatcher collect its two navigation event streams into one shared list,
 * so the order of that list shows which button fired which event. The collectors are launched and
 * idled before initError, so they are already subscribed when the clicks happen. idle() after each
 * step runs the queued main-looper work, and the scope is cancelled at the end so the collectors
 * stop.
 */
package app.checkout.landing

import android.os.Looper
import app.checkout.mapping.CheckoutMapper
import app.error.FullScreenErrorDisplayMapper
import app.error.mapping.ErrorMapper
import app.logging.TextLogger
import app.pridaTo.CheckoutTracker
import app.remoteconfig2.RemoteConfigRepository
import app.settings.SettingsRepository
import app.translate.LocalizationInitUseCase
import app.translate.Translate
import app.translation.InstantTranslate
import spotify.settings.SettingsProvider
import app.tresult.TResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutLandingViewModelTest {

    /**
     * getValue resolves every key to itself in brackets, e.g. "title" gives "[title]", so any text
     * the mapper asks for is found without a real table. Sync and setEnabled always succeed.
     */
    private object Texts : SettingsRepository {
        override suspend fun syncSettings(): TResult<Unit> = TResult.success(Unit)
        override fun setEnabled(enable: Boolean): TResult<Unit> = TResult.success(Unit)
        override fun isEnabled() = false
        override fun getValue(key: String): TResult<String> = TResult.success("[$key]")
    }

    /**
     * Every call fails with IllegalStateException, so Translate never gets a remote value from
     * here.
     */
    private object NoRemoteConfig : RemoteConfigRepository {
        override suspend fun getAppConstants() = TResult.failure(IllegalStateException())
        override suspend fun getEntries() = TResult.failure(IllegalStateException())
        override suspend fun getConfig() = TResult.failure(IllegalStateException())
        override suspend fun getStringValue(key: String) = TResult.failure(IllegalStateException())
        override suspend fun getSettings() = TResult.failure(IllegalStateException())
        override suspend fun getEntryMap() = TResult.failure(IllegalStateException())
    }

    /** The analytics edge: records the error screens that the view model reports. */
    private class Tracker : CheckoutTracker {
        /**
         * One Boolean per trackErrorScreen call, holding the openBalance flag it was given.
         */
        val errorScreens = mutableListOf<Boolean>()
        /**
         * The other tracking calls do nothing, since only error screens are checked.
         */
        override fun trackCheckoutSuccess() = Unit
        override fun trackCheckoutStart() = Unit
        override fun trackConfirmationScreen() = Unit
        override fun trackLandingScreen() = Unit
        override fun trackErrorScreen(openBalance: Boolean) { errorScreens += openBalance }
        override fun trackResultScreen(isLoading: Boolean) = Unit
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `a failed checkout offers continue shopping first and return to listings second`() {
        val tracker = Tracker()
        val viewModel = CheckoutLandingViewModel(
            CheckoutMapper(
                Translate(Texts, NoRemoteConfig, LocalizationInitUseCase(Texts), object : TextLogger {
                    // The logger discards all text.
                    override fun log(text: String) = Unit
                }),
                FullScreenErrorDisplayMapper(InstantTranslate(object : SettingsProvider {
                    // The settings provider returns an empty map, so InstantTranslate has no texts
                    // of its own.
                    override suspend fun loadSettings(): TResult<Map<String, String>> = TResult.success(emptyMap())
                }), ErrorMapper()),
            ),
            tracker,
        )
        // Both collectors append to this one list, so its order is the order in which the events
        // arrived.
        val events = mutableListOf<String>()
        // Dispatchers.Main runs on the main looper, so these collectors only make progress while
        // idle() runs that looper.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.continueShoppingEvent.collect { events += "continue shopping" } }
        scope.launch { viewModel.returnToListingsEvent.collect { events += "return to listings" } }
        idle()

        viewModel.initError()
        idle()
        // The cast throws ClassCastException, and so fails the test, if initError left the view
        // model in any other state.
        val error = (viewModel.state.value as CheckoutLandingState.ErrorState).error
        // The !! fails the test if the error offers no primary action.
        error.onPrimaryButtonClicked!!()
        idle()
        error.onSecondaryButtonClicked!!()
        idle()

        assertEquals(listOf("continue shopping", "return to listings"), events)
        // No data came before the error, so it is tracked as a checkout without an open balance.
        assertEquals(listOf(false), tracker.errorScreens)
        // Cancelling stops both collectors, which would otherwise keep waiting for events.
        scope.cancel()
    }
}
