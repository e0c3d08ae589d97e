/*
 * Runs the per-day housekeeping view model over a fake reservation-attributes endpoint and a fake
 * reservation service. The clock is fixed at now. The stay starts today and ends four days later,
 * which gives five schedule days. viewModel() wires the real repository, use cases and mappers
 * over these fakes. The endpoint answers getAttributes with fixed choices and records every
 * updateAttributes list in updates, so sent(i) shows what the i-th save sent. Each test sets
 * accept, stay or stayReadable before building the view model or before acting, calls initVM,
 * drains the main looper, and then compares the shown statuses or the sent values.
 */
package com.ralretia.app.presentation.ui.housekeeping_daily

import android.os.Looper
import app.analytics.Tracker
import app.date.LocalDateFormatter
import app.factories.GetTime
import app.hotel4.HouseKeepingContent
import app.housekeeping.tracking.HousekeepingTrackerImpl
import app.housekeeping3.HousekeepingDataRepository
import app.housekeeping5.GetReservationAttributes
import app.housekeeping5.SetReservationAttributes
import app.housekeeping5.ShouldShowInfoToast
import app.instant2.InstantAppChecker
import app.language2.GetUserLocale
import app.localization.LocalizedStringSource
import app.repository.AppRepository
import app.reservation.api.ReservationApi as RalbelorReservations
import app.reservation.usecase2.GetReservationDetails
import app.checkin4.Reservation
import app.translate.translateOf
import app.tresult.TResult
import checkin.checkinStatesData
import checkin.edge
import com.ralretia.app.base_app.shared_data.housekeeping.model.ReservationAttributeEntity
import com.ralretia.app.base_app.shared_data.housekeeping.model.UpdateAttributesEntity
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiEmptyResponseEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiResponseEntity
import housekeeping.HousekeepingTextProvider
import housekeeping2.ReservationAttributeMapper
import housekeeping3.HousekeepingOptStatus
import housekeeping3.HousekeepingOptStatus.HiddenSwitch
import housekeeping3.HousekeepingOptStatus.OptIn
import housekeeping3.HousekeepingOptStatus.OptInLocked
import housekeeping3.HousekeepingOptStatus.OptOut
import housekeeping3.HousekeepingOptStatus.OptOutLocked
import housekeeping6.HousekeepingPerDayDisplayMapper
import housekeeping6.HousekeepingPerDayFooterDisplayMapper
import housekeeping6.HousekeepingPerDayHeaderMapper
import housekeeping6.HousekeepingPerDayScheduleDisplayMapper
import housekeeping6.HousekeepingPerDayScheduleMapper
import housekeeping6.HousekeepingSwitchAllMapper
import housekeeping6.LockedToastDisplayMapper
import housekeeping6.ReservationDateMapper
import locale.LocalizedDateTimeFormatter
import locale.repo.LocaleRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pricing.PriceCurrencyMapper
import reservation2.VoucherSync
import remote.IReckonApiProvider
import remote.ReservationApi
import storage.KeyValueStore
import time.TimeSource
import voucher.VoucherService
import voucher2.RegisterVouchersIfAvailable
import java.time.LocalTime
import java.time.ZonedDateTime

/** J84: the per-day housekeeping schedule of an in-house stay, kept in the reservation's attributes. */
@RunWith(RobolectricTestRunner::class)
class HousekeepingPerDayViewModelTest {
    // Monday 10:00 in Amsterdam, inside the 08:00-18:00 opt-in window: from tomorrow on, days can change.
    private val now = ZonedDateTime.parse("2026-03-02T10:00:00+01:00[Europe/Amsterdam]")
    /**
     * Formats days as the endpoint's date strings, for both the fake answer and the repository's
     * mapper.
     */
    private val dates = LocalDateFormatter()
    /**
     * One entry per updateAttributes call, in the order the calls arrive.
     */
    private val updates = mutableListOf<List<ReservationAttributeEntity>>()
    /**
     * Becomes the success flag of the update response; a test sets it to false to make the server
     * refuse.
     */
    private var accept = true

    /**
     * Worked stay: check-in on day 0, check-out on day 4 (both at midnight in the same zone),
     * status in house, with a cleaning window from 08:00 to 18:00.
     */
    private val details = checkinStatesData().reservationDetails.let { details ->
        val stay = details.reservation.copy(
            checkInDateNoTime = now.toLocalDate().atStartOfDay(now.zone),
            checkOutDateNoTime = now.toLocalDate().plusDays(4).atStartOfDay(now.zone),
            status = Reservation.ReservationStatus.IN_HOUSE,
        )
        val cleaning = HouseKeepingContent(false, LocalTime.of(8, 0), LocalTime.of(18, 0), 0, 0, 3, "", false)
        details.copy(
            reservation = stay,
            hotelDetails = details.hotelDetails.copy(
                roomControlConfiguration = details.hotelDetails.roomControlConfiguration.copy(cleaningOptions = cleaning),
            ),
        )
    }

    /**
     * Read by the reservation fake at call time, so a test that changes these before viewModel()
     * changes what loading sees.
     */
    private var stay = details
    private var stayReadable = true

    /**
     * The date that is offset days after today; day(1) is the first day between arrival and
     * departure.
     */
    private fun day(offset: Long) = now.toLocalDate().plusDays(offset)

    // The reservation attributes endpoint: days 1 and 2 are cleaned, day 3 is not.
    private val attributesApi = edge<ReservationApi> { name, args ->
        when (name) {
            "getAttributes" -> ApiResponseEntity(true, emptyList(), emptyList(), listOf(
                ReservationAttributeEntity(dates.formatDateAtMidnight(day(1)), OptIn.value, "Housekeeping"),
                ReservationAttributeEntity(dates.formatDateAtMidnight(day(2)), OptIn.value, "Housekeeping"),
                ReservationAttributeEntity(dates.formatDateAtMidnight(day(3)), OptOut.value, "Housekeeping"),
            ))
            "updateAttributes" -> {
                // Keeps the attribute list from the request, so sent() can read each day's value.
                updates += (args[0] as UpdateAttributesEntity).Attributes
                ApiEmptyResponseEntity(accept, emptyList(), emptyList())
            }
            else -> error(name)
        }
    }

    /**
     * Builds a fresh in-memory key-value store for each view model, so no stored flags carry over
     * between tests.
     */
    private fun viewModel(): HousekeepingPerDayViewModel {
        val store = mutableMapOf<String, Any?>()
        // putString stores the value and returns Unit; getString returns the stored value, or the
        // default passed as the second argument.
        val keyValues = edge<KeyValueStore> { name, args ->
            when (name) {
                "putString" -> store.put(args[0] as String, args[1]).let { }
                "getString" -> store[args[0]] ?: args[1]
                else -> error(name)
            }
        }
        // Only authService is used, and it is the attributes fake; reading gatewayService throws.
        val repository = HousekeepingDataRepository(
            object : IReckonApiProvider {
                override val gatewayService: gateway.IReckonApi get() = error("not used")
                override val authService = attributesApi
            },
            IReckonResponseMapper(), ReservationAttributeMapper(dates), keyValues,
        )
        // The only call allowed is fetchReservationDetails; it fails with "offline" when
        // stayReadable is false.
        val reservations = edge<RalbelorReservations> { name, _ ->
            if (name != "fetchReservationDetails") error(name)
            if (stayReadable) TResult.success(stay) else TResult.failure(IllegalStateException("offline"))
        }
        val translate = translateOf()
        // Time is frozen at now, so the opt-in window and the lock checks always see Monday 10:00.
        val getTime = GetTime(object : TimeSource {
            override suspend fun getTime() = now
            override fun setTime(time: ZonedDateTime) = Unit
        })
        // Every locale source answers "en", so dates are formatted in English.
        val locale = GetUserLocale(
            edge<AppRepository> { _, _ -> TResult.success("en") },
            edge<LocaleRepository> { name, _ -> if (name == "getLocaleCodes") listOf("en") else null },
            edge<LocalizedStringSource> { _, _ -> TResult.success("en") },
            edge<InstantAppChecker> { _, _ -> false },
        )
        return HousekeepingPerDayViewModel(
            GetReservationAttributes(repository),
            GetReservationDetails(edge<VoucherSync>(), reservations, RegisterVouchersIfAvailable(edge<VoucherService>())),
            SetReservationAttributes(repository),
            HousekeepingTextProvider(translate),
            HousekeepingTrackerImpl(edge<Tracker>()),
            HousekeepingPerDayDisplayMapper(
                HousekeepingPerDayScheduleDisplayMapper(translate, LocalizedDateTimeFormatter(locale, RuntimeEnvironment.getApplication())),
                translate, HousekeepingPerDayHeaderMapper(translate), HousekeepingPerDayFooterDisplayMapper(translate), PriceCurrencyMapper(),
            ),
            HousekeepingSwitchAllMapper(getTime),
            ShouldShowInfoToast(repository),
            LockedToastDisplayMapper(translate, getTime),
            HousekeepingPerDayScheduleMapper(ReservationDateMapper(), getTime),
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * One status per schedule day; the !! makes the test fail if no state has been posted yet.
     */
    private fun HousekeepingPerDayViewModel.shown(): List<HousekeepingOptStatus> =
        state.value!!.housekeepingSchedule.map { it.attribute.value }

    private fun sent(index: Int) = updates[index].map { it.Value }

    @Test
    fun theStayIsScheduledAndSwitchingAllOffSkipsNoDayThatCanChange() {
        val viewModel = viewModel()
        // Loading fetches the reservation and its attributes, builds the schedule, and saves it
        // once, which becomes sent(0).
        viewModel.initVM(details.reservation.identifier)
        idle()

        // Arrival and departure have no switch; each day between keeps the server's choice.
        assertEquals(listOf(HiddenSwitch, OptIn, OptIn, OptOut, HiddenSwitch), viewModel.shown())
        // The first save has one value per day: empty for the arrival and departure days, and the
        // server's choice for the three days between.
        assertEquals(listOf("", OptIn.value, OptIn.value, OptOut.value, ""), sent(0))

        // Turning all off moves days 1 and 2 to OptOut; day 3 already was, so all three go out in
        // the second save.
        viewModel.switchAll(false)
        idle()

        assertEquals(listOf(HiddenSwitch, OptOut, OptOut, OptOut, HiddenSwitch), viewModel.shown())
        assertEquals(listOf("", OptOut.value, OptOut.value, OptOut.value, ""), sent(1))
    }

    @Test
    fun noDayOfAStayThatIsNotInHouseCanChange() {
        // Only the status changes; dates and attributes stay as in the other tests.
        stay = details.copy(reservation = details.reservation.copy(status = Reservation.ReservationStatus.RESERVED))
        val viewModel = viewModel()
        viewModel.initVM(stay.reservation.identifier)
        idle()

        assertEquals(listOf(HiddenSwitch, OptInLocked, OptInLocked, OptOutLocked, HiddenSwitch), viewModel.shown())
        // The days that were in become OptInLocked in the save, while day 3 is sent as plain
        // OptOut.
        assertEquals(listOf("", OptInLocked.value, OptInLocked.value, OptOut.value, ""), sent(0))
    }

    @Test
    fun aStayThatCannotBeReadShowsTheErrorInsteadOfLoadingForever() {
        // The reservation fetch fails, so loading ends in an error event.
        stayReadable = false
        val viewModel = viewModel()
        viewModel.initVM(details.reservation.identifier)
        idle()

        assertNotNull(viewModel.errorEvent.value)
    }

    @Test
    fun aRefusedChangeIsReportedAndTheSwitchesGoBack() {
        val viewModel = viewModel()
        viewModel.initVM(details.reservation.identifier)
        idle()

        // Refusal is set only after the initial save has gone through, so only the switch-all save
        // is refused.
        accept = false
        viewModel.switchAll(false)
        idle()

        // A refused save leaves a title set, and the switches return to their statuses from before
        // the change.
        assertNotNull(viewModel.title.value)
        assertEquals(listOf(HiddenSwitch, OptIn, OptIn, OptOut, HiddenSwitch), viewModel.shown())
    }
}
