package booking

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.booking.BookingFlowData
import app.booking.modification.ModifiedBookingData
import app.booking.paymentoptions.state.PaymentOptionsEvent
import app.checkin4.CheckinStatesData
import app.di5.PresentationComponent
import app.booking.BookingDestination
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import app.payment.model.PaymentSession
import booking.navigation.BookingAction
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.await
import com.ralretia.app.dashboard_feature.main.signedIn
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ralretia.app.presentation.ui.booking.details.BookingDetailsFragment
import org.robolectric.Robolectric

/**
 * The booking jobs through the app's own view models, repositories and Retrofit APIs, against the
 * stand-in backend (stubs/backend/Booking.kt: the booking web app and the shopping carts), signed
 * in as a user of its data.
 */
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class BookingJobsTest {

    private val arrival = LocalDate.now().plusDays(10)

    private fun <T> Deferred<T>.done(): T? = if (isCompleted) runBlocking { await() } else null

    /** Follows the link that shows [text] in the booking web app's page at [url], as the web view does. */
    private fun follow(url: String, text: String): String {
        val page = URL(url).readText()
        val href = Regex("<a href=\"([^\"]*)\">([^<]*)</a>").findAll(page).firstOrNull { it.groupValues[2] == text }?.groupValues?.get(1)
            ?: error("no link $text in $page")
        return java.net.URI(url).resolve(href).toString()
    }

    /** The landing with AMS, two guests and the two nights picked; the booking web app's URL that Continue opens. */
    private fun bookingUrl(component: PresentationComponent): String {
        val landing = component.bookingLandingViewModel()
        landing.initVM("AMS", null, null, 1, 2)
        // The landing's own start (today, one night) has come before the picked dates.
        await { landing.summary.value }
        landing.setTimeSpan(BookingCalendarTimeSpan(arrival, arrival.plusDays(2)))
        return await {
            landing.onEvent(BookingAction.Continue)
            landing.navigation.value
        }.also { assertTrue(it.isHybrid) }.url
    }

    /** The web app's link for the chosen room hands its cart to the app (BookingDetailsViewModel), which opens the flow with it. */
    private fun cart(component: PresentationComponent, room: String): BookingFlowData {
        val link = follow(follow(bookingUrl(component), room), "Continue to payment")
        val details = component.bookingDetailsViewModel()
        val handedOver = CoroutineScope(Dispatchers.Unconfined).async(start = CoroutineStart.UNDISPATCHED) { details.cartUrlFlow.first() }
        details.handleDeepLinkIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val data: BookingCartUrlData = await { handedOver.done() }
        val flow = component.bookingFlowViewModel()
        flow.loadData(data)
        return await { flow.viewStateFlow.value }
    }

    @Test
    fun `J40 J41 the landing opens the booking web app for the hotel, the picked dates and the guests, which prices each room and rate`() {
        val url = bookingUrl(signedIn("sam@mail.example"))
        val date = java.time.format.DateTimeFormatter.ofPattern("dd'%2F'MM'%2F'yyyy")
        assertTrue(url, url.contains("arrival=${arrival.format(date)}&departure=${arrival.plusDays(2).format(date)}&rooms=1&adults=2&hotel_code=AMS"))
        val page = URL(url).readText()
        // Two nights at 129 and 20 for the second guest; the non-refundable rate at 85 % of the room.
        listOf("Standard room, Flexible rate: EUR 298.00", "Standard room, Non-refundable rate: EUR 259.30", "XL room, Member rate: EUR 326.20")
            .forEach { assertTrue("$it in $page", page.contains(it)) }
    }

    @Test
    fun `J42 the chosen room's cart becomes the flow's price overview, priced by the stand-in`() {
        val cart = cart(signedIn("sam@mail.example"), "XL room, Flexible rate with breakfast: EUR 428.00").cartData
        // Two nights at 159 and 20 for the second guest, breakfast at 17.50 for each guest and night.
        assertEquals(listOf("AMS", "Flexible rate", 2, 358.0, listOf(70.0 to "BRKF"), 428.0, 35.34, "EUR"),
            listOf(cart.hotel.hotel.code, cart.ratePlan, cart.nights, cart.totalNightsPrice,
                cart.extras.map { it.price to it.extra.serviceCodes.first() }, cart.total, cart.taxes, cart.currency))
    }

    @Test
    fun `J43 J44 paying by card ends unpaid (the drop-in stand-in takes no payment), paying at the hotel books the stay, which the success screen and the reservations show`() {
        val component = signedIn("kim@mail.example")
        val data = cart(component, "Standard room, Flexible rate: EUR 298.00")
        val payment = component.bookingPaymentOptionsViewModel()
        val options = CoroutineScope(Dispatchers.Unconfined).async(start = CoroutineStart.UNDISPATCHED) { payment.options.first() }
        val errors = CoroutineScope(Dispatchers.Unconfined).async(start = CoroutineStart.UNDISPATCHED) { payment.errors.first() }
        val success = CoroutineScope(Dispatchers.Unconfined).async(start = CoroutineStart.UNDISPATCHED) { payment.uiEvents.first() }
        payment.initVM(data)
        val sessions = await { options.done() }
        assertEquals(listOf("fullAmount", "noPayment"), sessions.map { it.typeCode })

        payment.onEvent(PaymentOptionsEvent.OptionSelected(sessions.first { it is PaymentSession.FullAmount }))
        await { errors.done() }

        payment.onEvent(PaymentOptionsEvent.OptionSelected(sessions.first { it is PaymentSession.NoPayment }))
        assertEquals(BookingDestination.Success, await { success.done() })
        val flow = component.bookingFlowViewModel()
        flow.loadData(BookingCartUrlData(data.cartData.cartId, arrival, arrival.plusDays(2), 1, 2))
        val booked = await { flow.viewStateFlow.value?.cartData?.bookingCodeV2 }
        assertTrue(booked.isNotEmpty())
        val successScreen = component.bookingSuccessViewModel()
        successScreen.initVM(flow.viewStateFlow.value!!, null)
        await { successScreen.state.value.toString().takeIf { it.contains(booked) } }
        // The booked stay stands in the guest's reservations, to be paid at the hotel.
        val stay = loaded(component, ReservationID.Ralbelor("$booked-1", -1L)).reservationDetails
        assertEquals(arrival to arrival.plusDays(2), stay.checkInTime.toLocalDate() to stay.checkOutTime.toLocalDate())
    }

    @Test
    fun `J45 the booking web app's links stay in the web view on the brand's own hosts, and open outside on a host that only contains its name`() {
        signedIn("sam@mail.example")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = BookingDetailsFragment()
        activity.supportFragmentManager.beginTransaction().add(screen, null).setMaxLifecycle(screen, Lifecycle.State.CREATED).commitNow()
        val shouldLoadUrl = BookingDetailsFragment::class.java.getDeclaredMethod("shouldLoadUrl", Uri::class.java).apply { isAccessible = true }
        val kept = listOf("https://booking.ralretia.example/cart", "https://ralretia.other.example/offer").map { shouldLoadUrl.invoke(screen, Uri.parse(it)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false, "https://ralretia.other.example/offer"), kept + shadowOf(activity).nextStartedActivity?.dataString)
    }

    /** The stay's details as the reservation's hub loads them. */
    private fun loaded(component: PresentationComponent, stay: ReservationID): CheckinStatesData {
        val reservation = component.ixmeRenViewModel()
        reservation.loadReservation(stay)
        return await { reservation.checkinStatesLive.value }
    }

    /** Picks [from] to [to] in the change-dates calendar, which the stand-in prices, and confirms them on the overview. */
    private fun changeDates(component: PresentationComponent, states: CheckinStatesData, from: LocalDate, to: LocalDate): ModifiedBookingData {
        val calendar = component.bellaRoCalendarViewModel()
        calendar.initialize(states)
        await { calendar.selection.value }
        calendar.setSelectedDates(BookingCalendarTimeSpan(from, to))
        val priced = await { calendar.summary.value }
        val overview = component.bellaRoOverviewViewModel()
        overview.init(states.reservationDetails)
        overview.initDates(priced)
        overview.confirm(true)
        assertEquals(true, await { overview.confirmEnabled.value })
        // The poll that found the new dates ends two seconds later with no error, and confirm stays enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(null to true, overview.message.value to overview.confirmEnabled.value)
        return priced
    }

    @Test
    fun `J46 new dates for a stay are priced by the stand-in, and the amended stay has them`() {
        val component = signedIn("alex@mail.example")
        val stay = ReservationID.Ralbelor("RA1001-1", 910011)
        val states = loaded(component, stay)
        val from = states.reservationDetails.checkInTime.toLocalDate()
        val to = states.reservationDetails.checkOutTime.toLocalDate()
        // A night more, a day later: 129 for the room and breakfast for two at 17.50.
        val priced = changeDates(component, states, from.plusDays(1), to.plusDays(2))
        assertEquals(164.0, priced.modifications.differenceTotalGrossAmount, 0.001)
        val amended = loaded(component, stay).reservationDetails
        assertEquals(from.plusDays(1) to to.plusDays(2), amended.checkInTime.toLocalDate() to amended.checkOutTime.toLocalDate())

        // The stay as it was, for the other tests of the run.
        changeDates(component, loaded(component, stay), from, to)
    }

    @Test
    fun `J47 the stay's extras are the stand-in's offers, an added extra stands in the reservation and a removed one goes, the same change again is refused`() {
        val component = signedIn("alex@mail.example")
        val stay = ReservationID.Ralbelor("RA1001-1", 910011)
        val states = loaded(component, stay)
        val details = states.reservationDetails
        assertEquals(listOf("BRKF") to listOf("ECI", "LCO", "DOG", "WLC"), details.chosenExtras.map { it.serviceCode } to details.availableExtras.map { it.serviceCode })
        // Late check-out once for the stay: 25.
        assertEquals(listOf(25.0), details.availableExtras.first { it.serviceCode == "LCO" }.subPrices)

        val extras = component.addExtrasViewModel()
        extras.onCheckinStatesData(states)
        extras.checkExtra(details.availableExtras.first { it.serviceCode == "LCO" }, true)
        extras.checkExtra(details.chosenExtras.first { it.serviceCode == "BRKF" }, false)
        extras.onSaveClicked()
        await { extras.closeEventLiveData.value }

        val changed = loaded(component, stay)
        assertEquals(listOf("LCO"), changed.reservationDetails.chosenExtras.map { it.serviceCode })
        // The same change saved again is refused by the stand-in (LCO is booked, BRKF gone), and the app says so.
        extras.onSaveClicked()
        extras.toastMessage.await()

        // The stay as it was, for the other tests of the run.
        val back = component.addExtrasViewModel()
        back.onCheckinStatesData(changed)
        back.checkExtra(changed.reservationDetails.availableExtras.first { it.serviceCode == "BRKF" }, true)
        back.checkExtra(changed.reservationDetails.chosenExtras.first { it.serviceCode == "LCO" }, false)
        back.onSaveClicked()
        await { back.closeEventLiveData.value }
    }

    @Test
    fun `J47 saving the extras before the stay's details are loaded ends the saving`() {
        val extras = signedIn("alex@mail.example").addExtrasViewModel()
        extras.onSaveClicked()
        assertEquals(false, await { extras.savingEvent.value })
    }
}
