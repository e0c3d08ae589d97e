/*
 * Drives the return check-in details view model on the Robolectric main looper. A helper builds it
 * over the app's own display and balance mappers, with stubbed repositories around them. Each test
 * passes check-in data to setData, idles the looper and then reads uiState. The first test starts
 * collectors on steps and roomRating before any data arrives. It then accepts the house rules,
 * fires the continue button's own event, and checks the emitted steps and the tracking calls in
 * order. The second test checks only the loaded state for a primary guest whose passport is not
 * needed.
 */
package com.ralretia.app.presentation.ui.checkin_flow.return_checkin.checkdetails

import android.os.Looper
import app.address.AddressLinesFormatter
import app.checkin.CheckinTracking
import app.config.AppConstantKeysUseCase
import app.error.FullScreenErrorDisplayMapper
import app.error.mapping.ErrorMapper
import app.invoice.card.InvoiceAddressCardMapper
import app.language2.GetUserLocale
import app.mapper4.AddressFormatter
import app.mapper4.GuestsCardMapper
import app.profile.UserProfile
import app.profile2.ProfileRepository
import app.remoteconfig2.RemoteConfigRepository
import app.reservation.api.ReservationApi
import app.reservation.balance.ReservationBalanceDisplayMapper
import app.reservation.balance.ReservationBalanceExtraDisplayMapper
import app.reservation.balance.ReservationBalanceOtherDisplayMapper
import app.reservation.balance.ReservationBalanceRoomDisplayMapper
import app.reservation.usecase2.AddValbeMex
import app.auth.state.LoggedInObserver
import app.translate.Translate
import app.translate.translateOf
import app.translation.InstantTranslate
import app.tresult.TResult
import auth.AuthRepository
import checkin.checkinStatesData
import checkin.details.state.ReturnCheckinDetailsState
import checkin.edge
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import jallero.ValbeMexTrackerContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import locale.LocalizedDateTimeFormatter
import mapper4.ProfileMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pricing.PriceCurrencyMapper
import privacy.usecase.GetPrivacyRequestUrl
import reservation.checkin2.CheckinAvailabilityCheck
import reservation.checkin2.DigitalKeyAvailabilityCheck
import reservations.ReservationBalanceRefreshProvider
import spotify.settings.SettingsProvider

/** A returning guest re-checks the details (J58): accepting the house rules and continuing ends the covered steps. */
@RunWith(RobolectricTestRunner::class)
class ReturnCheckinDetailsViewModelTest {

    /**
     * Runs the tasks queued on the main looper, which is where the Dispatchers.Main collectors and
     * the view model's posted work execute, so each step idles before it asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen's view model over the app's mappers; the profile is the guest's, [tracked] gets the tracking calls. */
    private fun viewModel(translate: Translate, tracked: MutableList<String>): ReturnCheckinDetailsViewModel {
        // Every call on this remote config answers with a failure, so the privacy-URL use case
        // built on it never gets a config value.
        val noConfig = edge<RemoteConfigRepository> { _, _ -> TResult.failure(IllegalStateException()) }
        val currency = PriceCurrencyMapper()
        val locale = GetUserLocale(edge(), edge(), edge(), edge())
        // Uses the Robolectric application as the context, so date formatting needs no activity.
        val dates = LocalizedDateTimeFormatter(locale, RuntimeEnvironment.getApplication())
        val profileMapper = ProfileMapper(translate, AddressFormatter(AddressLinesFormatter()), GetPrivacyRequestUrl(AppConstantKeysUseCase(noConfig)))
        // Only the id, the two name fields and the email are filled in; every other field is null,
        // or false for the boolean.
        val profile = UserProfile("u1", "Ann", "Lee", "ann@example.com", null, null, null, null, null, null, false, null, null)
        // The lambdas below throw with the member's name on any call they don't expect, so an
        // unplanned call into the profile, auth or reservation API stubs fails the test and names
        // the call.
        return ReturnCheckinDetailsViewModel(
            returndetails.ReturnCheckinDetailsDisplayMapper(
                translate, locale, currency, GuestsCardMapper(translate),
                DigitalKeyAvailabilityCheck(), CheckinAvailabilityCheck(),
                FullScreenErrorDisplayMapper(InstantTranslate(object : SettingsProvider {
                    // Returns no settings at all, so InstantTranslate starts with no entries.
                    override suspend fun loadSettings(): TResult<Map<String, String>> = TResult.success(emptyMap())
                }), ErrorMapper()),
                ReservationBalanceDisplayMapper(
                    currency, translate, ReservationBalanceRefreshProvider(translate),
                    ReservationBalanceExtraDisplayMapper(currency, translate),
                    ReservationBalanceRoomDisplayMapper(currency, translate, dates),
                    ReservationBalanceOtherDisplayMapper(currency, translate, dates),
                    InvoiceAddressCardMapper(translate, profileMapper),
                ),
            ),
            profile2.GetProfile(
                edge<ProfileRepository> { name, _ -> if (name == "loadProfile") TResult.success(profile) else error(name) },
                LoggedInObserver(edge<AuthRepository> { name, _ -> if (name == "isVerified") TResult.success(false) else error(name) }),
            ),
            AddValbeMex(edge<ReservationApi> { name, _ -> error(name) }),
            edge<CheckinTracking> { name, _ -> tracked += name; Unit },
            edge<ValbeMexTrackerContract>(),
        )
    }

    /**
     * Both collectors record the whole run, so the step assertion also shows that steps emitted
     * exactly once and roomRating never did.
     */
    @Test
    fun `accepting the house rules enables continue, which without a balance completes the details steps`() {
        // Only the continue label is translated, so the text assertion shows the button uses this
        // key.
        val translate = translateOf("return_checkin.details.confirm_button.continue" to "Continue")
        val tracked = mutableListOf<String>()
        val viewModel = viewModel(translate, tracked)
        val steps = mutableListOf<List<IxmeRenStep>>()
        val payments = mutableListOf<Any>()
        // Coroutines launched in this scope run on the main looper and advance only as idle()
        // drains it; the scope is cancelled at the end so the collectors stop with the test.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.steps.collect { steps += it } }
        scope.launch { viewModel.roomRating.collect { payments += it } }
        // Subscribes both collectors before setData, so no emission is missed.
        idle()

        viewModel.setData(checkinStatesData())
        idle()
        // The cast fails the test if the state is anything other than Data.
        val loaded = viewModel.uiState.value as ReturnCheckinDetailsState.Data
        // Continue starts disabled because the house rules are not yet accepted.
        assertFalse(loaded.continueButton.enabled)
        assertEquals("Continue", loaded.continueButton.text)

        viewModel.onEvent(checkin.details.state.CheckinDetailsEvent.ToggledTalraTo)
        idle()
        val accepted = viewModel.uiState.value as ReturnCheckinDetailsState.Data
        assertTrue(accepted.continueButton.enabled && accepted.talraToAccepted)

        // Sends the event held by the enabled button, which is the same path a tap takes; !! fails
        // the test if the button carries no event.
        viewModel.onEvent(accepted.continueButton.event!!)
        idle()

        // A single emission that lists all three steps, including the balance payment, since this
        // run has no balance to pay.
        assertEquals(listOf(listOf(IxmeRenStep.CHECK_DETAILS, IxmeRenStep.HOUSE_RULES, IxmeRenStep.OPEN_BALANCE_PAYMENT)), steps)
        assertTrue(payments.isEmpty())
        // The tracking lambda appends each called member's name, so this checks both which calls
        // were made and their order.
        assertEquals(listOf("trackTalraToToggle", "trackContinue"), tracked)
        scope.cancel()
    }

    @Test
    fun `a balance that failed to load asks a guest who needs no passport to pay nothing`() {
        // The same fixture as the first test, with only the primary guest's passport state changed
        // below.
        val data = checkinStatesData()
        val viewModel = viewModel(translateOf("return_checkin.details.confirm_button.continue" to "Continue"), mutableListOf())

        // The check-in keeps the empty balance when the balance call fails.
        viewModel.setData(data.copy(checkinStates = data.checkinStates.copy(passportStatePrimaryGuest = CheckinStatesState.NOT_NEEDED)))
        idle()

        // The cast fails the test unless loading ended in the Data state.
        val loaded = viewModel.uiState.value as ReturnCheckinDetailsState.Data
        // Comparing one list checks the label and the missing breakdown together, and a mismatch
        // shows both values side by side.
        assertEquals(listOf("Continue", null), listOf(loaded.continueButton.text, loaded.breakdownItems))
    }
}
