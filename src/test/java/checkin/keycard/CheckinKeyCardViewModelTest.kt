/*
 * Tests `CheckinKeyCardViewModel` over fakes built by `start`. A `ReminderStore` edge reports
 * reminders on and emits one card id. A `ReservationService` edge records `checkIn` calls. A
 * `ReservationCheckInRepository` edge always allows a card and hands link calls to
 * `KeyCardServer`. A `ReminderScheduler` edge records scheduled reminder types. Each flow test
 * calls `updateCheckinState` and then advances the main looper so posted and delayed work runs. It
 * then checks the recorded check-ins, links, readiness emissions, last display and reminders. The
 * last test drives `CheckinKeyCardContainer` directly to show that displays queue behind a running
 * animation.
 */
package checkin.keycard

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.badge.BadgeService
import app.checkin.CheckinTracking
import app.checkin.keycard.CheckinKeyCardDisplay
import app.checkin.keycard.CheckinKeyCardLottieDisplay
import app.checkin.keycard.KeyCardAction
import app.common.result.ApiException
import app.common.result.ErrorCode
import app.keycard.KeycardCompleteToast
import app.keycard.domain.KeyCardAvailabilityUseCase
import app.keycard.domain.LinkKeyCardToRoomUseCase
import app.keycard.domain.ObserveKeyCardUseCase
import app.keycard.domain.SaveKeyCardTypeUseCase
import app.keycard.navigation.KeycardTracking
import app.keycard2.CanAddCard
import app.keycard2.KeyCardReminderType
import app.obletec.FlowErrorTracking
import app.passport6.CollectPassportBadge
import app.privavan.PassportScannedCheck
import app.profile2.ProfileRepository
import app.reminder.ReminderScheduler
import app.reminder.ReminderStore
import app.reservation.api.ReservationApi
import app.reservation.api.ReservationService
import app.reservation.checkin.ReservationCheckInRepository
import app.reservation.usecase2.GetReservationDetails
import app.translate.translateOf
import app.ui.binding.LottieStepBinding
import checkin.checkinStatesData
import checkin.edge
import app.tresult.TResult
import auth.AuthRepository
import checkinout.usecase.CheckInUseCase
import com.ralretia.app.presentation.ui.checkin_flow.createkey.keycard.ui.CheckinKeyCardContainer
import factory2.CheckinKeyCardBeforeLoadingDisplayFactory
import factory2.CheckinKeyCardCheckinLoadingDisplayFactory
import factory2.CheckinKeyCardCheckinRetryErrorDisplayFactory
import factory2.CheckinKeyCardDisplayFactories
import factory2.CheckinKeyCardGeneralErrorDisplayFactory
import factory2.CheckinKeyCardKeyCardFinalErrorDisplayFactory
import factory2.CheckinKeyCardKeyCardRetryErrorDisplayFactory
import factory2.CheckinKeyCardKeycardLoadingDisplayFactory
import factory2.CheckinKeyCardNFCDisabledDisplayFactory
import factory2.CheckinKeyCardScanRetryDisplayFactory
import factory2.CheckinKeyCardScanningDisplayFactory
import factory2.CheckinKeyCardSecondKeyCardFinalErrorDisplayFactory
import factory2.CheckinKeyCardSecondKeyCardRetryErrorDisplayFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import profile2.GetProfile
import reservation2.VoucherSync
import voucher.VoucherService
import voucher2.RegisterVouchersIfAvailable
import app.auth.state.LoggedInObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Creating a physical key card (J59): a card read at the phone checks the guest in and links it. */
@RunWith(RobolectricTestRunner::class)
class CheckinKeyCardViewModelTest {

    /** The Ralbelor key card endpoints: every link attempt is recorded and answered in turn. */
    private class KeyCardServer(private val answers: List<TResult<Unit>>) {
        /**
         * Holds each `(reservationId, card)` pair in call order, so its size is the number of link
         * attempts.
         */
        val links = mutableListOf<Pair<String, String>>()
        /**
         * `answers` must hold at least one entry, because an empty list would make the index below
         * -1.
         */
        fun link(reservationId: String, card: String): TResult<Unit> {
            links += reservationId to card
            // The nth call gets the nth answer, and calls past the end repeat the last one. With
            // `[failure, success]`, call 1 reads index 0 (failure), call 2 reads index 1
            // (success), and call 3 reads `minOf(3, 2) - 1 = 1` (success again).
            return answers[minOf(links.size, answers.size) - 1]
        }
    }

    /**
     * The lists are the same mutable ones the fakes fill, so they keep growing as the view model
     * acts after `start` returns.
     */
    private class Run(val viewModel: CheckinKeyCardViewModel, val checkIns: List<String>, val reminders: List<KeyCardReminderType?>)

    /**
     * The reader emits `card` as a successful result, and its text form is what reaches
     * `linkKeyCard`: the default `4660` is linked as `"4660"`.
     */
    private fun start(server: KeyCardServer, card: Long = 4660L): Run {
        val checkIns = mutableListOf<String>()
        val reminders = mutableListOf<KeyCardReminderType?>()
        // The phone's NFC reader: scanning is possible and one card is read.
        val reader = edge<ReminderStore> { name, _ ->
            when (name) {
                "isRemindersEnabled" -> true
                "observeReservationIds" -> flowOf(TResult.success(card)) as Flow<*>
                else -> true
            }
        }
        /**
         * Only `checkIn` is allowed; it records its first argument, the reservation id. Any other
         * call throws with the method's name, so an unexpected call surfaces as an error.
         */
        val reservations = edge<ReservationService> { name, args ->
            if (name == "checkIn") TResult.success(Unit).also { checkIns += args[0] as String } else error(name)
        }
        /**
         * Adding a card is always allowed, so only the server's answers decide how linking ends.
         */
        val keyCards = edge<ReservationCheckInRepository> { name, args ->
            when (name) {
                "canAddKeyCard" -> TResult.success(CanAddCard(canAddCard = true, errorReason = null))
                "linkKeyCard" -> server.link(args[0] as String, args[1] as String)
                else -> error(name)
            }
        }
        /**
         * Every reminder type passed to `scheduleReminder` is recorded, and every call returns
         * `null`.
         */
        val scheduler = edge<ReminderScheduler> { name, args ->
            if (name == "scheduleReminder") reminders += args[0] as KeyCardReminderType?
            null
        }
        /**
         * One `Translate` with no entries serves all twelve display factories and the toast.
         */
        val translate = translateOf()
        /**
         * Dependencies built with a bare `edge` return `Unit` from every call.
         */
        val viewModel = CheckinKeyCardViewModel(
            KeyCardAvailabilityUseCase(reader),
            ObserveKeyCardUseCase(reader),
            CheckInUseCase(reservations),
            edge<CheckinTracking>(),
            LinkKeyCardToRoomUseCase(keyCards),
            CheckinKeyCardDisplayFactories(
                CheckinKeyCardScanningDisplayFactory(translate),
                CheckinKeyCardBeforeLoadingDisplayFactory(translate),
                CheckinKeyCardKeycardLoadingDisplayFactory(translate),
                CheckinKeyCardCheckinLoadingDisplayFactory(translate),
                CheckinKeyCardNFCDisabledDisplayFactory(translate),
                CheckinKeyCardScanRetryDisplayFactory(translate),
                CheckinKeyCardGeneralErrorDisplayFactory(translate),
                CheckinKeyCardCheckinRetryErrorDisplayFactory(translate),
                CheckinKeyCardKeyCardFinalErrorDisplayFactory(translate),
                CheckinKeyCardKeyCardRetryErrorDisplayFactory(translate),
                CheckinKeyCardSecondKeyCardFinalErrorDisplayFactory(translate),
                CheckinKeyCardSecondKeyCardRetryErrorDisplayFactory(translate),
            ),
            PassportScannedCheck(edge()),
            edge<KeycardTracking>(),
            edge<FlowErrorTracking>(),
            SaveKeyCardTypeUseCase(scheduler),
            CollectPassportBadge(edge<BadgeService>(), GetProfile(edge<ProfileRepository>(), LoggedInObserver(edge<AuthRepository>()))),
            KeycardCompleteToast(translate),
            GetReservationDetails(edge<VoucherSync>(), edge<ReservationApi>(), RegisterVouchersIfAvailable(edge<VoucherService>())),
        )
        return Run(viewModel, checkIns, reminders)
    }

    /**
     * Advances the main looper's clock by `seconds`, running tasks posted or delayed within that
     * window. Waits of 10 and 60 seconds are used.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun `a card read during check-in checks the guest in and links that card to the room`() {
        val server = KeyCardServer(listOf(TResult.success(Unit)))
        val run = start(server)
        val displays = mutableListOf<CheckinKeyCardDisplay>()
        // `observeForever` needs no lifecycle owner and records every display in order, so
        // `last()` is the final screen.
        run.viewModel.checkinDisplayState.observeForever { displays += it }
        val ready = mutableListOf<Boolean>()
        run.viewModel.keyCardReadyState.observeForever { ready += it }

        // A first card, not started from the mobile key. This combination checks the guest in
        // before linking.
        run.viewModel.updateCheckinState(checkinStatesData(), isSecondCard = false, fromMobileKey = false)
        idle(10)

        // Exactly one check-in, for the fixture's reservation `R-1`.
        assertEquals(listOf("R-1"), run.checkIns)
        assertEquals(listOf("R-1" to "4660"), server.links)
        // A first card's success emits readiness once, as `false`; a second card's success emits
        // `true`, as the retry case below shows.
        assertEquals(listOf(false), ready)
        assertTrue(displays.last().fullLoading)
        // A successful link schedules no reminder.
        assertTrue(run.reminders.isEmpty())
    }

    @Test
    fun `a first card whose link is refused ends on the general error and keeps the check-in reminder`() {
        // Every link attempt answers `KEYCARD_IN_USE`.
        val server = KeyCardServer(listOf(TResult.failure(ApiException(ErrorCode.KEYCARD_IN_USE))))
        val run = start(server)
        val displays = mutableListOf<CheckinKeyCardDisplay>()
        run.viewModel.checkinDisplayState.observeForever { displays += it }
        val ready = mutableListOf<Boolean>()
        run.viewModel.keyCardReadyState.observeForever { ready += it }

        run.viewModel.updateCheckinState(checkinStatesData(), isSecondCard = false, fromMobileKey = false)
        // Sixty seconds gives any delayed retry time to run, so a single link below shows none
        // happened.
        idle(60)

        assertEquals(listOf("R-1"), run.checkIns)
        assertEquals(1, server.links.size)
        // A refused link emits no readiness at all.
        assertTrue(ready.isEmpty())
        assertEquals(KeyCardAction.EXIT, displays.last().buttonMain?.action)
        // Scheduling the `CHECK_IN` reminder keeps the guest prompted to finish, since the
        // check-in itself went through.
        assertEquals(listOf<KeyCardReminderType?>(KeyCardReminderType.CHECK_IN), run.reminders)
    }

    @Test
    fun `a second card's refused link is retried unless the card is in use, which ends on the general error`() {
        val inUse = KeyCardServer(listOf(TResult.failure(ApiException(ErrorCode.KEYCARD_IN_USE))))
        val refused = start(inUse)
        val displays = mutableListOf<CheckinKeyCardDisplay>()
        refused.viewModel.checkinDisplayState.observeForever { displays += it }
        // A second card skips check-in and links straight away.
        refused.viewModel.updateCheckinState(checkinStatesData(), isSecondCard = true, fromMobileKey = false)
        idle(60)

        assertEquals(1, inUse.links.size)
        assertEquals(KeyCardAction.EXIT, displays.last().buttonMain?.action)
        // The second-card refusal schedules `FINAL_SECOND`, not `CHECK_IN`.
        assertEquals(listOf<KeyCardReminderType?>(KeyCardReminderType.FINAL_SECOND), refused.reminders)

        // The first call fails with `GENERAL_RALBELOR` and the second succeeds, so only a retry
        // can reach the success.
        val busy = KeyCardServer(listOf(TResult.failure(ApiException(ErrorCode.GENERAL_RALBELOR)), TResult.success(Unit)))
        val retried = start(busy)
        val ready = mutableListOf<Boolean>()
        retried.viewModel.keyCardReadyState.observeForever { ready += it }
        retried.viewModel.updateCheckinState(checkinStatesData(), isSecondCard = true, fromMobileKey = false)
        idle(60)

        // Two link attempts: the general error was retried once.
        assertEquals(2, busy.links.size)
        assertEquals(listOf(true), ready)
        // The second card never calls check-in, and its success schedules no reminder.
        assertTrue(retried.checkIns.isEmpty() && retried.reminders.isEmpty())
    }

    @Test
    fun `the key card screen shows a display with an animation until the animation ends, the next one waiting`() {
        // The Material theme is set before `setup` so that the views the container inflates can
        // resolve Material attributes.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .apply { get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light) }.setup().get()
        val container = CheckinKeyCardContainer(activity)
        // Binds to the container's own views so the test can read the title and control the
        // animation.
        val screen = LottieStepBinding.bind(container)
        // `loop = true` keeps the animation running until it is cancelled, so the first display
        // holds the screen.
        val scanning = CheckinKeyCardLottieDisplay("keycard/keycard_scanning.json", loop = true)
        container.setDisplay(CheckinKeyCardDisplay("Hold your key card to the phone", "Scanning", scanning, null, null))
        // This display has no animation and must wait for the first display's animation to end.
        container.setDisplay(CheckinKeyCardDisplay("Linking your key card", "One moment", null, null, null))
        // The title still shows the first display while its animation runs.
        assertEquals("Hold your key card to the phone", screen.titleText.text.toString())

        // Ending the animation releases the queued display.
        screen.animationView.cancelAnimation()
        assertEquals("Linking your key card", screen.titleText.text.toString())
    }
}
