/*
 * Checks that requesting checkout feedback fetches the form whose key the remote config holds as
 * its checkout key, and emits it as a shown event, or, when that key is null, emits an error and
 * fetches nothing. The viewModel helper builds the real use cases over handlers that answer by
 * method name. requestedForms records each key passed to getForm. eventsOf collects the events
 * flow while the action runs, then drains the main looper before it stops collecting.
 */
package elterex

import android.os.Looper
import app.elterex.mapper.ElteRexDisplayMapper
import app.elterex.usecase.SubmitElterexUseCase
import app.feedback.model.ElteRexState
import app.feedback.usecase.MobileKeyUseCase
import app.remoteconfig.OblanorConstantKeys
import app.reservation.api.ReservationApi
import app.remoteconfig2.RemoteConfigRepository
import app.reservation.usecase2.GetReservationDetails
import app.tresult.TResult
import app.translate.translateOf
import checkin.CheckinStatusUseCase
import checkin.checkinStatesData
import checkin.edge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import oblanor.feedback.OblanorElteRexForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reservation2.VoucherSync
import voucher.VoucherService
import voucher2.RegisterVouchersIfAvailable

/** The stay feedback prompt after checkout: the form named by the checkout key is fetched and shown. */
@RunWith(RobolectricTestRunner::class)
class ElteRexViewModelTest {

    /**
     * The form returned for every getForm call. The mapper's translations cover only "q.checkout",
     * and the first test expects that key's text as the star question.
     */
    private val form = OblanorElteRexForm(
        "q.checkout", "q.min", "q.max", "q.optional", "q.submit", "q.done", 5, "token", "stars", "text", 7,
    )
    /**
     * An instance field, so it starts empty in each test: JUnit 4 builds a new test class instance
     * for every test method.
     */
    private val requestedForms = mutableListOf<String>()

    private fun viewModel(checkoutKey: String?): ElteRexViewModel {
        // Only the third argument carries the checkout key; a null here is the missing-key case.
        val keys = OblanorConstantKeys(null, null, checkoutKey, null, null, null, null, null)
        // Any remote config call other than getSettings fails the test through error(name), with
        // the method's name as the message.
        val remoteConfig = edge<RemoteConfigRepository> { name, _ ->
            if (name == "getSettings") TResult.success(keys) else error(name)
        }
        // getForm records its first argument and returns the fixed form; every other call succeeds
        // with Unit.
        val forms = edge<feedback.FeedbackRepository> { name, args ->
            when (name) {
                "getForm" -> TResult.success(form).also { requestedForms += args[0] as String }
                else -> TResult.success(Unit)
            }
        }
        return ElteRexViewModel(
            ElteRexDisplayMapper(translateOf("q.checkout" to "How was your stay?")),
            MobileKeyUseCase(forms),
            CheckinStatusUseCase(remoteConfig),
            SubmitElterexUseCase(forms, edge<app.feedback.ElteRexReporter>()),
            GetReservationDetails(edge<VoucherSync>(), edge<ReservationApi>(), RegisterVouchersIfAvailable(edge<VoucherService>())),
        )
    }

    private fun eventsOf(viewModel: ElteRexViewModel, action: () -> Unit): List<ElteRexState> {
        val events = mutableListOf<ElteRexState>()
        // Main.immediate starts the collector at once on the test's main thread, so it is
        // subscribed before the action can emit.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.events.collect { events += it } }
        action()
        // Runs the work queued on the main looper, so the view model's emissions arrive before
        // collection stops.
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling ends the collect, which would otherwise never return.
        scope.cancel()
        return events
    }

    @Test
    fun checkoutShowsTheFormOfTheCheckoutKey() {
        val viewModel = viewModel(checkoutKey = "checkout-form")
        val events = eventsOf(viewModel) { viewModel.requestCheckOutFeedBack(checkinStatesData().reservationDetails) }

        assertEquals(listOf("checkout-form"), requestedForms)
        // single() also fails when the request emitted more than one event or none.
        val shown = events.single() as ElteRexState.EventBasedFeedbackShown
        assertEquals(form, shown.form)
        assertEquals("How was your stay?", (shown.display as ElteRexState.ElteRexForm).starQuestion)
    }

    @Test
    fun aMissingCheckoutKeyShowsAnErrorAndFetchesNoForm() {
        val viewModel = viewModel(checkoutKey = null)
        val events = eventsOf(viewModel) { viewModel.requestCheckOutFeedBack(checkinStatesData().reservationDetails) }

        // A null key must stop the flow before getForm is called.
        assertTrue(requestedForms.isEmpty())
        assertTrue(events.single() is ElteRexState.ShowError)
    }
}
