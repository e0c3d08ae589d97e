package checkin.keycard

import android.os.Looper
import app.badge.BadgeService
import app.checkin.CheckinTracking
import app.checkin.keycard.CheckinKeyCardDisplay
import app.checkin.keycard.KeyCardAction
import app.checkin3.IsRoomClaimAvailable.ClaimAvailability
import app.checkin3.IsRoomClaimAvailable.RoomClaimResultData
import app.checkin4.CheckinOverviewTrackerObject
import app.checkin4.CheckinStatesData
import app.checkin4.Guest
import app.checkin4.Reservation
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.TrackingLocation
import app.booking.options.LocationProximity
import app.city.City
import app.city.Continent
import app.common.result.ApiException
import app.common.result.ErrorCode
import app.hotel4.Hotel
import app.hotel4.HotelCheckInOutConfiguration
import app.hotel4.HotelDetails
import app.hotel4.HotelRoomControlConfiguration
import app.hotel4.HotelRoomControlMediaOptions
import app.hotel4.ReservationSourceSystem
import app.keycard.KeycardCompleteToast
import app.keycard.domain.KeyCardAvailabilityUseCase
import app.keycard.domain.LinkKeyCardToRoomUseCase
import app.keycard.domain.ObserveKeyCardUseCase
import app.keycard.domain.SaveKeyCardTypeUseCase
import app.keycard.navigation.KeycardTracking
import app.keycard2.CanAddCard
import app.keycard2.KeyCardReminderType
import app.location2.Location2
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
import app.tresult.TResult
import auth.AuthRepository
import checkinout.usecase.CheckInUseCase
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import com.ralretia.app.domain.reservation.model.keep.ReservationID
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
import location.Location
import profile2.GetProfile
import reservation2.VoucherSync
import voucher.VoucherService
import voucher2.RegisterVouchersIfAvailable
import app.auth.state.LoggedInObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.LocalTime
import java.time.ZonedDateTime

/** Creating a physical key card (J59): a card read at the phone checks the guest in and links it. */
@RunWith(RobolectricTestRunner::class)
class CheckinKeyCardViewModelTest {

    /** An edge that the scenario does not reach, or an analytics sink: calls return nothing. */
    private inline fun <reified T> edge(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> Unit }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /** The Ralbelor key card endpoints: every link attempt is recorded and answered in turn. */
    private class KeyCardServer(private val answers: List<TResult<Unit>>) {
        val links = mutableListOf<Pair<String, String>>()
        fun link(reservationId: String, card: String): TResult<Unit> {
            links += reservationId to card
            return answers[minOf(links.size, answers.size) - 1]
        }
    }

    private class Run(val viewModel: CheckinKeyCardViewModel, val checkIns: List<String>, val reminders: List<KeyCardReminderType?>)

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
        val reservations = edge<ReservationService> { name, args ->
            if (name == "checkIn") TResult.success(Unit).also { checkIns += args[0] as String } else error(name)
        }
        val keyCards = edge<ReservationCheckInRepository> { name, args ->
            when (name) {
                "canAddKeyCard" -> TResult.success(CanAddCard(canAddCard = true, errorReason = null))
                "linkKeyCard" -> server.link(args[0] as String, args[1] as String)
                else -> error(name)
            }
        }
        val scheduler = edge<ReminderScheduler> { name, args ->
            if (name == "scheduleReminder") reminders += args[0] as KeyCardReminderType?
            null
        }
        val translate = translateOf()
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

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun `a card read during check-in checks the guest in and links that card to the room`() {
        val server = KeyCardServer(listOf(TResult.success(Unit)))
        val run = start(server)
        val displays = mutableListOf<CheckinKeyCardDisplay>()
        run.viewModel.checkinDisplayState.observeForever { displays += it }
        val ready = mutableListOf<Boolean>()
        run.viewModel.keyCardReadyState.observeForever { ready += it }

        run.viewModel.updateCheckinState(statesData(), isSecondCard = false, fromMobileKey = false)
        idle(10)

        assertEquals(listOf("R-1"), run.checkIns)
        assertEquals(listOf("R-1" to "4660"), server.links)
        assertEquals(listOf(false), ready)
        assertTrue(displays.last().fullLoading)
        assertTrue(run.reminders.isEmpty())
    }

    @Test
    fun `a second card's refused link is retried unless the card is in use, which ends on the general error`() {
        val inUse = KeyCardServer(listOf(TResult.failure(ApiException(ErrorCode.KEYCARD_IN_USE))))
        val refused = start(inUse)
        val displays = mutableListOf<CheckinKeyCardDisplay>()
        refused.viewModel.checkinDisplayState.observeForever { displays += it }
        refused.viewModel.updateCheckinState(statesData(), isSecondCard = true, fromMobileKey = false)
        idle(60)

        assertEquals(1, inUse.links.size)
        assertEquals(KeyCardAction.EXIT, displays.last().buttonMain?.action)
        assertEquals(listOf<KeyCardReminderType?>(KeyCardReminderType.FINAL_SECOND), refused.reminders)

        val busy = KeyCardServer(listOf(TResult.failure(ApiException(ErrorCode.GENERAL_RALBELOR)), TResult.success(Unit)))
        val retried = start(busy)
        val ready = mutableListOf<Boolean>()
        retried.viewModel.keyCardReadyState.observeForever { ready += it }
        retried.viewModel.updateCheckinState(statesData(), isSecondCard = true, fromMobileKey = false)
        idle(60)

        assertEquals(2, busy.links.size)
        assertEquals(listOf(true), ready)
        assertTrue(retried.checkIns.isEmpty() && retried.reminders.isEmpty())
    }

    private fun statesData(): CheckinStatesData {
        val location = Location2(52.37, 4.89)
        val country = Country("Netherlands", "+31", "NL", false, 0, "NL", "NLD", "")
        val hotel = Hotel(
            "h1", "Hotel", "AMS", Location(null, location, "Street 1"), false,
            City("c1", "Amsterdam", 10, location, Continent("Europe", 1), country, "Europe/Amsterdam"), null, null,
        )
        val noon = LocalTime.NOON
        val details = HotelDetails(
            hotel, "", null, "EUR", emptyList(), emptyList(), emptyList(), emptyList(), null,
            HotelRoomControlConfiguration(
                emptyList(), false, emptyList(),
                HotelRoomControlMediaOptions(null, null, "", "", "", "", null, null, null), null,
            ),
            HotelCheckInOutConfiguration(
                "", false, noon, noon, noon, noon, null, noon, emptyList(), emptyList(), emptyList(), null,
            ),
            null, emptyList(), ReservationSourceSystem.RALBELOR,
        )
        val now = ZonedDateTime.now()
        val reservation = Reservation(
            ReservationID.Ralbelor("R-1", 1L), hotel, 1, now, now.plusDays(1),
            Reservation.ReservationStatus.RESERVED, false, relations = listOf(Reservation.GuestRelation.GUEST_PRIMARY),
        )
        val guest = Guest(null, "Ann", "Lee", "ann@example.com", null, null)
        val reservationDetails = ReservationDetails(
            externalConfirmationCode = "C-1", price = null, reservation = reservation, hotelDetails = details,
            ratePlanCode = "", booker = guest, primaryGuest = guest, secondGuest = null, rooms = 1, segmentCode = "S-1",
            assignedRoom = "101", roomTypeCode = "A1K", chosenExtras = emptyList(), source = null, subSource = null,
            isGuaranteedRalbelor = true, hasOpenBalanceRalbelor = false, isOpenForChargesRalbelor = false,
            cancellationInfoRalbelor = null, modificationOptionsRalbelor = null,
        )
        val done = CheckinStatesState.DONE
        return CheckinStatesData(
            CheckinStates(done, done, done, done, done, done, done, done, done, CheckinStatesState.OPEN),
            reservationDetails, null, ReservationDetailedBalance.empty(), false, null, null, "101", null, null,
            CheckinOverviewTrackerObject(
                true, true, TrackingLocation.IN_HOTEL, "AMS", Reservation.GuestRelation.GUEST_PRIMARY,
                RoomClaimResultData(ClaimAvailability.AVAILABLE_IN_HOTEL, true, LocationProximity.IN_CITY, false, false),
                false, false, false, false, true,
            ),
            false,
        )
    }
}
