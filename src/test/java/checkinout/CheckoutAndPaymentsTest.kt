/*
 * Runs checkout, balance, invoice, payment-session and saved-card scenarios end to end through the
 * app's dependency graph, against the backend that the runner serves. Before each test, an
 * activity is created only so the core and app components can be looked up from it. Each test
 * signs in as a guest with signIn. It then builds view models from the presentation component, or
 * repositories over core.profileApi(), and waits on their LiveData or flows with await. The
 * checkout test resets its stay first and then reads back folio, status and invoices through the
 * reservation service.
 */
package checkinout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.checkout.display.BalanceBoxState
import app.common.result.ApiException
import app.convenience.model.ReservationNavigationAction
import app.di.lookup.ComponentLookup
import app.di2.AppComponent
import app.di2.CoreComponent
import app.di5.PresentationComponentProvider
import app.payment.model.PaymentResult
import app.tresult.TResult
import app.tresult.getOrNull
import com.google.gson.Gson
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.await
import com.ralretia.app.dashboard_feature.main.signIn
import com.ralretia.app.dashboard_feature.mobilekey.MobileKeyErrorActivity
import com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.payment.ralbelor.model.PaymentSuccessDestination
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import invoice.state.InvoiceState
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ralbelor.RalbelorCheckInOutDataRepository
import ralbelor.identityupload.PaymentSessionRepository
import reservation.mapper.PaymentSessionRequestFactory
import tracking.Origin

/**
 * Checkout, the balance, invoices and saved cards (J73-J76) through the app's graph, its Retrofit APIs and the
 * stand-in backend, signed in as a guest through the app's own sign-in.
 */
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class CheckoutAndPaymentsTest {

    private lateinit var core: CoreComponent
    private lateinit var app: AppComponent

    private lateinit var activity: Activity

    @Before
    fun startGraph() {
        // The activity is used here only as the context for ComponentLookup; no test touches its
        // views.
        activity = Robolectric.buildActivity(MobileKeyErrorActivity::class.java).create().get()
        core = ComponentLookup.fromActivity(activity, CoreComponent::class.java)
        app = ComponentLookup.fromApplication(activity, AppComponent::class.java)
    }

    @Test
    fun `a checked-out stay's invoice opens as the PDF made from its folio, an open stay has none`() {
        // signIn switches the session user, so the later signIn in this test makes the second view
        // model act for another guest.
        signIn(activity, "sam@mail.example")
        val presentation = PresentationComponentProvider.getPresentationComponent()

        val invoice = presentation.invoiceViewModel()
        invoice.init(ReservationID.Ralbelor("RS2002-1", 920021))
        // The intent's data URI is read as a URL and decoded as ISO-8859-1, which maps each byte
        // to one char. The PDF's binary bytes survive, and its text can be searched.
        val pdf = String(URL(invoice.intentLiveData.await().data.toString()).readBytes(), Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && "Invoice INV-RS2002-1" in pdf && "Accommodation  129.0 EUR" in pdf && "Balance  0.0 EUR" in pdf)

        signIn(activity, "alex@mail.example")
        val open = presentation.invoiceViewModel()
        open.init(ReservationID.Ralbelor("RA1001-1", 910011))
        // The open stay's download state is awaited first, so the null intent below is checked
        // after loading ended rather than before it began.
        open.downloadStateLiveData.await()
        assertEquals(null, open.intentLiveData.value)
    }

    @Test
    fun `a payment session for the open balance is opened and stays unpaid`() {
        signIn(activity, "alex@mail.example")
        val bff = core.profileApi().getReservationService()
        // single() fails the test if the reservation has anything but exactly one folio.
        val folio = runBlocking { bff.getReservationBalance("RA1001-1") }.folios.single()
        assertEquals("Open", folio.status)

        val sessions = PaymentSessionRepository(core.profileApi(), PaymentSessionRequestFactory())
        // getOrNull()!! turns a failed session call into a test failure at this point.
        val session = runBlocking { sessions.createSession("RA1001-1", false, "com.ralretia.app://checkout/redirect") }.getOrNull()!!
        val status = runBlocking { bff.getPaymentStatus("RA1001-1") }.body()!!.paymentSessions.single()
        // The session payload is a JSON string. Finding the backend's sessionId in it ties the
        // returned session to the one listed in the payment status.
        assertTrue(session.session, "\"sessionId\":\"${status.sessionId}\"" in session.session)
        // The session's total is the negated folio balance: a folio balance of -120.0 means a
        // session amount of 120.0. The status stays OPEN since nothing was paid.
        assertEquals(listOf(-folio.balance.amount, "OPEN"), listOf(status.totalGrossAmount.amount, status.status))

        // Another guest's reservation is refused.
        signIn(activity, "sam@mail.example")
        // The same reservation, now asked for by a guest who does not hold it.
        assertTrue(runBlocking { sessions.createSession("RA1001-1", false, "com.ralretia.app://checkout/redirect") } is TResult.Failure)
    }

    @Test
    fun `a paid in-house stay's success screen checks it out, the folio closes with its invoice, and a second checkout is refused`() {
        signIn(activity, "max@mail.example")
        val checkInOut = RalbelorCheckInOutDataRepository(core.profileApi(), RalbelorHttpErrorMapper(Gson()), app.keyValueStore())
        // Resetting the check-in first puts the stay back to a state where the success screen's
        // checkout can run; the reset itself must succeed.
        assertTrue(runBlocking { checkInOut.resetCheckIn("RM3801-1") } is TResult.Success)
        // Precondition: the guest has already started checkout on this stay before the success
        // screen opens.
        assertTrue(runBlocking { checkInOut.hasStartedCheckout("RM3801-1") }.getOrNull()!!)
        val success = PresentationComponentProvider.getPresentationComponent().checkoutSuccessViewModel()
        success.init(ReservationID.Ralbelor("RM3801-1", 938011))
        // await polls until the state is Content. The folio, status and invoice checks below show
        // that opening this screen is what checked the stay out.
        assertEquals("509", (await { success.state.value as? InvoiceState.Content }).roomNumber)

        val bff = core.profileApi().getReservationService()
        val folio = runBlocking { bff.getReservationBalance("RM3801-1") }.folios.single()
        assertEquals("Closed", folio.status)
        assertEquals("checkedOut", runBlocking { bff.getReservationDetails("RM3801-1") }.status)
        assertEquals(listOf("INV-RM3801-1"), runBlocking { bff.getReservationInvoices("RM3801-1") }.invoices.map { it.id })

        // A second checkout of the same stay must fail; the cast throws if it returned Success
        // instead.
        val again = runBlocking { checkInOut.checkOut("RM3801-1") } as TResult.Failure
        assertEquals("422", (again.exception as ApiException).code)
    }

    @Test
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    fun `a paid checkout balance leads to the checkout's success, an unpaid one back to the flow`() {
        signIn(activity, "kim@mail.example")
        val balance = PresentationComponentProvider.getPresentationComponent().reservationBalanceViewModel()
        balance.loadBalance(BalanceType.CHECKOUT, Origin.Flow.Checkout.Balance.DEFAULT, ReservationID.Ralbelor("RK3005-1", 930051))
        // The balance has to be loaded before payment results are fed in.
        await { balance.balanceStateFlow.value as? BalanceBoxState.Loaded }
        // Both collectors start on the main dispatcher, and the looper is idled so they are
        // subscribed before any result is sent. An event emitted before first() starts collecting
        // could be missed.
        val refreshed = GlobalScope.async(Dispatchers.Main) { balance.refreshEventsFlow.first() }
        val destination = GlobalScope.async(Dispatchers.Main) { balance.paymentSuccessEventsFlow.first() }
        shadowOf(Looper.getMainLooper()).idle()
        // A failed payment only asks for a refresh; the destination collector must still be
        // waiting afterwards for the success below.
        balance.onPaymentResult(PaymentResult(success = false))
        await { refreshed.takeIf { it.isCompleted } }
        balance.onPaymentResult(PaymentResult(success = true))
        // getCompleted reads the finished Deferred's value, which is why the
        // ExperimentalCoroutinesApi opt-in is needed.
        assertEquals(PaymentSuccessDestination.CHECKOUT_SUCCESS, await { destination.takeIf { it.isCompleted } }.getCompleted())
    }

    @Test
    fun `the checkout push's link opens the checkout of the middleware stay that it names once the hotel's checkout time has passed`() {
        signIn(activity, "jo@mail.example")
        val presentation = PresentationComponentProvider.getPresentationComponent()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://action/checkout?subReservationId=938021"))
        // Checkout time is taken as 11:00 today in the hotel's zone. The clock is then set half an
        // hour before and half an hour after it.
        val checkoutTime = LocalDate.now(ZoneId.of("Europe/Amsterdam")).atTime(11, 0).atZone(ZoneId.of("Europe/Amsterdam"))

        app.timeSource().setTime(checkoutTime.minusMinutes(30))
        val early = presentation.deepLinkViewModel().apply { launchDeepLink(null, link) }
        // Before checkout time the link does not route to checkout; only a non-empty uid is
        // expected.
        assertTrue(early.uid.await().isNotEmpty())

        app.timeSource().setTime(checkoutTime.plusMinutes(30))
        val late = presentation.deepLinkViewModel().apply { launchDeepLink(null, link) }
        // The cast fails the test if the late link leads anywhere but to checkout.
        val checkout = late.destinationEventsLiveData.await() as ReservationNavigationAction.Checkout
        // The link's subReservationId becomes an Amadeus ID, not a Ralbelor one.
        assertEquals(ReservationID.Amadeus(938021), checkout.reservationId)
    }

    @Test
    fun `the payment options list the cards saved in the guest's profile`() {
        signIn(activity, "alex@mail.example")
        val options = PresentationComponentProvider.getPresentationComponent().paymentOptionsViewModel()
        // The forever observer keeps the LiveData active while loadCards runs.
        options.cards.observeForever {}
        options.loadCards()
        // The final digits are compared in the order the profile lists the cards.
        assertEquals(listOf("4242", "5100"), options.cards.await().cards.map { it.card.finalDigits })
    }
}
