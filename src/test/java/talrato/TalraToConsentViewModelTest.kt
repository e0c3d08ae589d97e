/*
 * Checks the house rules consent display built from the check-in fixture states, in two modes.
 * Inside the check-in step it shows a continue button. Opened from the reservation it shows only a
 * close button. The view model gets a display mapper with four translations and a terms-URL
 * lookup. That lookup goes through a remote config that fails every call, so no terms link can be
 * offered. After `initVm`, `idle()` lets the display and loading state settle before they are
 * read.
 */
package talrato

import android.os.Looper
import app.accessibility.AccessibilityDataMapper
import app.config.AppConstantKeysUseCase
import app.remoteconfig2.RemoteConfigRepository
import app.translate.translateOf
import app.tresult.TResult
import checkin.checkinStatesData
import i30.TalraToConsentDisplayMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import privacy.usecase.GetTermsAndConditionsUrl

/** J50: the house rules consent screen's display, as the check-in step hands it the states. */
@RunWith(RobolectricTestRunner::class)
class TalraToConsentViewModelTest {

    /** The app constants (and so the terms URL) can't be fetched. */
    private object Offline : RemoteConfigRepository {
        /**
         * With app constants failing, the terms URL lookup has nothing to return.
         */
        override suspend fun getAppConstants() = TResult.failure(IllegalStateException("offline"))
        override suspend fun getEntries() = TResult.failure(IllegalStateException())
        override suspend fun getConfig() = TResult.failure(IllegalStateException())
        override suspend fun getStringValue(key: String) = TResult.failure(IllegalStateException())
        override suspend fun getSettings() = TResult.failure(IllegalStateException())
        override suspend fun getEntryMap() = TResult.failure(IllegalStateException())
    }

    /**
     * A fresh view model each time, so the two modes don't share display state.
     */
    private fun viewModel(): TalraToConsentViewModel {
        val translate = translateOf(
            "checkin.house_rules.title" to "House rules",
            "checkin.step_action.completed.continue_button.title" to "Continue",
            "checkin.step_action.completed.exit_button.title" to "Back",
            "reservation_qr.close_button.title" to "Close",
        )
        return TalraToConsentViewModel(
            TalraToConsentDisplayMapper(translate, AccessibilityDataMapper(translate)),
            GetTermsAndConditionsUrl(AppConstantKeysUseCase(Offline)),
        )
    }

    /**
     * Runs pending main-looper work so the display set during `initVm` is published.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun acceptedRulesShowContinueOrOnlyCloseAndNoTermsLinkWithoutUrl() {
        // The fixture's house rules state is done, so the switch is on and can no longer be changed.
        val inStep = viewModel()
        // The second argument is true here, so the step's continue and back titles are expected.
        inStep.initVm(checkinStatesData(), true)
        idle()
        // The `!!` fails the test if no display has been published yet.
        val display = inStep.display.value!!
        assertEquals("House rules", display.title)
        assertTrue(display.switchChecked && !display.switchEnabled)
        assertEquals("Continue", display.ctaButtonTitle)
        assertEquals("Back", display.goBackButtonTitle)
        // Without a URL, the terms button gets no title.
        assertNull(display.termsAndConditionsButtonTitle)
        // Loading is finished even though the terms lookup failed.
        assertEquals(false, inStep.loading.value)

        // Opened from the reservation, without a continue button: only a close button.
        val fromReservation = viewModel()
        // The second argument is false here, so the display has no CTA title and its back button
        // reads "Close".
        fromReservation.initVm(checkinStatesData(), false)
        idle()
        assertNull(fromReservation.display.value!!.ctaButtonTitle)
        assertEquals("Close", fromReservation.display.value!!.goBackButtonTitle)
    }
}
