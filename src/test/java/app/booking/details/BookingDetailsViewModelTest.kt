/*
 * Builds BookingDetailsViewModel on Robolectric with its real mappers and use cases. Remote config
 * and hotel lookups always fail and analytics does nothing, so no result depends on a remote
 * value. Links go in through handleWebAppLinks and handleDeepLinkIntent. The main looper is then
 * idled to run the queued work, and results are read from cartUrlFlow and the view model's value
 * holders.
 */
package app.booking.details

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.booking.analytics.BookingAnalytics
import app.booking.analytics.BookingPurchaseEvent
import app.booking.mapper2.LocalDateParser
import app.config.AppConstantKeysUseCase
import app.hotel2.HotelByCodeUseCase
import app.hotel4.Hotel
import app.hotel4.HotelDetails
import app.remoteconfig.AbTestVariant
import app.remoteconfig.OblanorConstantKeys
import app.remoteconfig.RemoteConfigContainer
import app.remoteconfig2.RemoteConfigRepository
import app.tresult.TResult
import booking.usecase.GetBookingEngineFinishPaymentSubscriptionUrl
import booking.usecase.GetBookingEngineFinishPaymentUrl
import com.google.gson.Gson
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import java.time.LocalDate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import loyalty.codes.CitizenCodeRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.GetCurrentScreenCategory
import t00.BookingDetailsActionMapper
import t00.EcommerceParamsMapper
import t00.UrlBookingInfoMapper

@RunWith(RobolectricTestRunner::class)
class BookingDetailsViewModelTest {

    /** Remote config and hotel lookups are offline: every call fails. */
    private class Offline : RemoteConfigRepository, CitizenCodeRepository {
        /**
         * One failure instance is shared by every method, and this single object serves both
         * interfaces, so each use case built on it gets only failures.
         */
        private val failure = TResult.failure(IllegalStateException("offline"))
        override suspend fun getAppConstants(): TResult<AppConstantKeys> = failure
        override suspend fun getEntries(): TResult<List<AbTestVariant>> = failure
        override suspend fun getConfig(): TResult<RemoteConfigContainer> = failure
        override suspend fun getStringValue(key: String): TResult<String> = failure
        override suspend fun getSettings(): TResult<OblanorConstantKeys> = failure
        override suspend fun getEntryMap(): TResult<Map<String, AbTestVariant>> = failure
        override suspend fun validateCode(code: String): TResult<HotelDetails> = failure
        override suspend fun fetchCodes(): TResult<List<Hotel>> = failure
        override suspend fun fetchCodeDetails(code: String): TResult<Hotel> = failure
    }

    /**
     * Every tracking call does nothing, so no analytics step can affect what the tests check.
     */
    private class NoAnalytics : BookingAnalytics {
        override fun trackScreen(screenName: String, screenCategory: screen.ScreenCategory?) = Unit
        override fun trackEvent(eventName: String, jsonParams: String?) = Unit
        override fun trackBookingPurchase(bookingCode: String, jsonParams: String?) = Unit
        override fun trackPurchase(purchaseEvent: BookingPurchaseEvent) = Unit
        override fun trackCheckAvailability() = Unit
    }

    private val offline = Offline()
    /**
     * Both payment URL use cases read app constants through the failing repository, so
     * getAppConstants gives them only failures.
     */
    private val viewModel = BookingDetailsViewModel(
        BookingDetailsActionMapper(
            UrlBookingInfoMapper(),
            GetBookingEngineFinishPaymentUrl(AppConstantKeysUseCase(offline)),
            GetBookingEngineFinishPaymentSubscriptionUrl(AppConstantKeysUseCase(offline)),
            LocalDateParser(),
        ),
        NoAnalytics(),
        EcommerceParamsMapper(Gson()),
        GetCurrentScreenCategory(),
        HotelByCodeUseCase(offline),
    )

    /**
     * Runs all work queued on the main looper, which the assertions below need finished first.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun `a start-payment link from the booking web app hands its cart to the app's payment flow`() {
        // UNDISPATCHED runs the coroutine at once up to its first suspension, so it is already
        // collecting cartUrlFlow before the link is handled.
        val cart = viewModel.viewModelScope.async(start = CoroutineStart.UNDISPATCHED) { viewModel.cartUrlFlow.first() }

        // The query carries cart, arrival, departure, rooms and adults; the expected
        // BookingCartUrlData holds them in that order, with the dates parsed to LocalDate and the
        // counts to numbers.
        viewModel.handleWebAppLinks(
            Uri.parse("hotelapp://action/booking-start-payment?cart=C-17&arrival=2026-03-05&departure=2026-03-09&rooms=2&adults=3")
        )
        idle()

        // getCompleted throws if the async has not finished, so this also checks that idling
        // delivered a cart.
        assertEquals(
            BookingCartUrlData("C-17", LocalDate.of(2026, 3, 5), LocalDate.of(2026, 3, 9), 2, 3),
            cart.getCompleted(),
        )
    }

    @Test
    fun `known links become screen events and unknown ones are passed on as the intent`() {
        // Each link fills a different output: the successful-booking link sets appLinkUrl to the
        // whole link text, the date-selector link sets errorMessage, and the map link sets webUrl.
        viewModel.handleWebAppLinks(Uri.parse("hotelapp://page/successfulBooking?code=B1"))
        // %20 decodes to a space, which gives the expected error text.
        viewModel.handleWebAppLinks(Uri.parse("hotelapp://page/dateSelector?error=Sold%20out&message=ignored"))
        viewModel.handleWebAppLinks(Uri.parse("hotelapp://page/map?city=Rome"))
        // A link that the web-app handler does not take goes in as an Intent through
        // handleDeepLinkIntent.
        val unknown = Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://page/somethingElse"))
        viewModel.handleDeepLinkIntent(unknown)
        idle()

        assertEquals("hotelapp://page/successfulBooking?code=B1", viewModel.appLinkUrl.value)
        // "error" wins over "message".
        assertEquals("Sold out", viewModel.errorMessage.value)
        // Without a hotel code the city is shown on the map.
        assertEquals("Rome", viewModel.webUrl.value)
        // Intent does not override equals, so this checks that the very same object is handed on.
        assertEquals(unknown, viewModel.intentEvent.value)
        // No hotel info is set; any hotel lookup made here could only fail.
        assertNull(viewModel.hotelInfo.value)
    }
}
