/*
 * Runs a web booking's success URL through BookingDetailsViewModel and
 * BookingConfirmationViewModel with real mappers, and with collaborators built by edge from
 * lambdas that get each called method's name and arguments. The checkout event and the success URL
 * fill bookingDetails.bookingConfirmation. init turns the start and success URLs into the display
 * model, and trackPurchase then logs the purchase. Remote config, hotel lookups and reservation
 * fetches all answer with failure, so the display comes only from the URLs, the profile and the
 * translations.
 */
package booking.confirmation

import android.os.Bundle
import android.os.Looper
import app.analytics.Tracker
import app.analytics5.AnalyticsTracker
import app.auth.state.LoggedInObserver
import app.booking.analytics.BookingAnalyticsTracker
import app.booking.details.BookingDetailsViewModel
import app.booking.mapper2.LocalDateParser
import app.calendar.CalendarIntentDataMapper
import app.config.AppConstantKeysUseCase
import app.hotel2.HotelByCodeUseCase
import app.hotel2.HotelDetailsUseCase
import app.instant2.InstantAppChecker
import app.language2.GetUserLocale
import app.localization.LocalizedStringSource
import app.permission4.BookingConfirmationDisplayMapper
import app.permission4.BookingUrlDataMapper
import app.permission4.NotificationPermissionMapper
import app.profile.UserProfile
import app.profile2.ProfileRepository
import app.remoteconfig2.RemoteConfigRepository
import app.repository.AppRepository
import app.reservation.api.ReservationApi
import app.reservation.usecase2.GetReservationDetails
import app.torbero.mapper.NotificationMessages
import app.translate.translateOf
import app.translation.InstantTranslate
import app.tresult.TResult
import auth.AuthRepository
import booking.usecase.GetBookingEngineFinishPaymentSubscriptionUrl
import booking.usecase.GetBookingEngineFinishPaymentUrl
import checkin.edge
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.time.Duration
import locale.LocalizedDateTimeFormatter
import locale.repo.LocaleRepository
import loyalty.codes.CitizenCodeRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reservation2.VoucherSync
import screen.GetCurrentScreenCategory
import spotify.settings.SettingsProvider
import t00.BookingDetailsActionMapper
import t00.EcommerceParamsMapper
import t00.UrlBookingInfoMapper
import voucher.VoucherService
import voucher2.RegisterVouchersIfAvailable

/**
 * The booking confirmation (J44): the web booking's checkout and success pages give the purchase
 * (BookingDetailsViewModel.bookingConfirmation), which the confirmation screen tracks, and the
 * success URL gives the confirmation's texts; the reservation is then looked up under its Ralbelor id.
 */
@RunWith(RobolectricTestRunner::class)
class BookingConfirmationViewModelTest {

    private val loggedEvents = mutableListOf<Pair<String, Bundle>>()
    /**
     * Keeps only logBundleEvent calls, as event name and bundle, so the purchase event can be read
     * back with its parameters.
     */
    private val analytics = BookingAnalyticsTracker(
        edge<Tracker> { name, args ->
            if (name == "logBundleEvent") loggedEvents += args[0] as String to args[1] as Bundle
        },
        AnalyticsTracker(RuntimeEnvironment.getApplication()),
    )
    private val remoteConfig = edge<RemoteConfigRepository> { _, _ -> TResult.failure(IllegalStateException("offline")) }
    private val hotels = edge<CitizenCodeRepository> { _, _ -> TResult.failure(IllegalStateException("offline")) }

    /**
     * BookingDetailsViewModel shares the analytics tracker with the confirmation, so both sets of
     * events land in loggedEvents.
     */
    private val bookingDetails = BookingDetailsViewModel(
        BookingDetailsActionMapper(
            UrlBookingInfoMapper(),
            GetBookingEngineFinishPaymentUrl(AppConstantKeysUseCase(remoteConfig)),
            GetBookingEngineFinishPaymentSubscriptionUrl(AppConstantKeysUseCase(remoteConfig)),
            LocalDateParser(),
        ),
        analytics,
        EcommerceParamsMapper(Gson()),
        GetCurrentScreenCategory(),
        HotelByCodeUseCase(hotels),
    )

    /**
     * Records the id of every fetchReservationDetails call; the reply is a failure each time, so
     * the lookup uses up all its tries.
     */
    private val requestedReservations = mutableListOf<String>()
    /**
     * Placeholders are filled from the URLs and the profile: [NIGHTS] from arrival and departure,
     * and [AMOUNT] from rooms and adults in the start URL. The single and plural keys given are
     * the ones these numbers select.
     */
    private val translate = translateOf(
        "booking_confirmation.step_one.title" to "Welcome, [NAME]!",
        "booking_confirmation.step_two.nights_plural" to "[NIGHTS] nights",
        "booking_confirmation.step_two.rooms_single" to "[AMOUNT] room",
        "booking_confirmation.step_two.guests_plural" to "[AMOUNT] guests",
    )
    /**
     * Only the first name reaches the title's [NAME].
     */
    private val profile = UserProfile("u-1", "Ann", "Lee", null, null, null, null, null, null, null, false, null, null)
    /**
     * The mapper chain gets a fixed English locale through GetUserLocale and a profile whose login
     * is observed as false. It uses the same translations for the calendar and permission texts.
     */
    private val confirmation = BookingConfirmationViewModel(
        BookingConfirmationDisplayMapper(
            profile2.GetProfile(
                edge<ProfileRepository> { _, _ -> TResult.success(profile) },
                LoggedInObserver(edge<AuthRepository> { _, _ -> TResult.success(false) }),
            ),
            translate,
            BookingUrlDataMapper(HotelDetailsUseCase(hotels)),
            CalendarIntentDataMapper(translate),
            LocalizedDateTimeFormatter(
                GetUserLocale(
                    edge<AppRepository> { _, _ -> TResult.success("en") },
                    edge<LocaleRepository> { name, _ -> if (name == "getLocaleCodes") listOf("en") else null },
                    edge<LocalizedStringSource> { _, _ -> TResult.success("en") },
                    edge<InstantAppChecker> { _, _ -> false },
                ),
                RuntimeEnvironment.getApplication(),
            ),
        ),
        analytics,
        NotificationPermissionMapper(translate),
        NotificationMessages(InstantTranslate(edge<SettingsProvider> { _, _ -> TResult.success(emptyMap<String, String>()) })),
        GetReservationDetails(
            edge<VoucherSync>(),
            edge<ReservationApi> { name, args ->
                if (name == "fetchReservationDetails") requestedReservations += args[0] as String
                TResult.failure(IllegalStateException("not yet synced"))
            },
            RegisterVouchersIfAvailable(edge<VoucherService>()),
        ),
    )

    @Test
    fun `a web booking's success page is confirmed with its code and stay and its checkout is tracked as the purchase`() {
        // The start URL supplies the counts: rooms=1 picks the single room text and adults=3 the
        // plural guests text.
        val initialUrl = "https://booking.example.com/start?adults=3&rooms=1"
        // The success URL supplies the code, currency, total, tax, the email (percent-encoded as
        // %40) and the dates; 1 to 4 June is three nights.
        val successUrl = "https://booking.example.com/successfulBooking?pmsReservationCode=ABC123" +
            "&currency=EUR&total=420.5&tax=30&email=ann%40example.com&arrival=2026-06-01&departure=2026-06-04"

        // The step 2 checkout event carries the item list; its totalQuantity of 1 becomes the
        // purchase's quantity and its one item the purchase's items.
        bookingDetails.trackEvent(
            "ecommerce_checkout|2",
            """{"items":[{"item_id":"DBL","item_name":"Double room","price":"390.5","quantity":"1"}],"totalQuantity":1}""",
        )
        // Must come before trackPurchase below, which reads bookingConfirmation with !! and fails
        // on null.
        bookingDetails.checkSuccessfulBooking(successUrl)
        confirmation.init(successUrl, initialUrl)
        // The reservation lookup waits 2s after each of its tries before the display is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // The 11 s idle above covers five failing lookups with a 2 s wait after each, 10 s in all,
        // so the display model has been posted by now.
        confirmation.trackPurchase(bookingDetails.bookingConfirmation.value!!)

        // The !! fails if no display model was posted during the idle.
        val display = confirmation.displayModel.value!!
        assertEquals("ABC123", display.stepOneReservationCode)
        assertEquals("Welcome, Ann!", display.stepOneTitle)
        assertEquals("ann@example.com", display.stepOneEmail)
        assertEquals("3 nights", display.stepTwoNights)
        // The room and guest texts are joined with " - ".
        assertEquals("1 room - 3 guests", display.stepTwoHotelGuestsRooms)
        // The booking engine's code is looked up as the Ralbelor reservation "<code>-1", five times.
        assertEquals(List(5) { "ABC123-1" }, requestedReservations)

        // single fails unless exactly one purchase event was logged.
        val purchase = loggedEvents.single { it.first == FirebaseAnalytics.Event.PURCHASE }.second
        assertEquals("ABC123", purchase.getString(FirebaseAnalytics.Param.TRANSACTION_ID))
        assertEquals("EUR", purchase.getString(FirebaseAnalytics.Param.CURRENCY))
        // The value is the success URL's total of 420.5, not the checkout item's price of 390.5.
        assertEquals(420.5, purchase.getDouble(FirebaseAnalytics.Param.VALUE), 0.0)
        assertEquals(1L, purchase.getLong(FirebaseAnalytics.Param.QUANTITY))
        assertEquals(1, purchase.getParcelableArray(FirebaseAnalytics.Param.ITEMS)!!.size)
    }
}
