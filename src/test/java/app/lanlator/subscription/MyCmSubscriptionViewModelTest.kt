/*
 * Checks the cancel path of MyCmSubscriptionViewModel, built on real use cases over a PaymentApi
 * handler. The cancel sheet is made visible, a CancelSubscription action is sent, and the main
 * looper is idled. The test then expects one cancelSubscription API call, a check-mark toast, one
 * event on each of two more flows, the sheet closed, loading off and one tracking call with result
 * true. The flows are collected on an immediate main-dispatcher scope started before the action,
 * so the collectors are active before any event is emitted.
 */
package app.lanlator.subscription

import android.os.Looper
import app.membership.tracking2.MembershipEvents
import app.palette.PaletteSet
import app.payment3.CancelSubscription
import app.payment3.CreateCheckoutSession
import app.payment3.GetInvoices
import app.payment3.GetPaymentSession
import app.quarorex.OblanorEventTracker
import app.snackbar.Emoji
import app.subscription.details.SubscriptionDetailsAction
import app.subscription.toast.RedirectReturnUrlProvider
import app.subscription.toast.SubscriptionToastProvider
import app.translate.translateOf
import app.tresult.TResult
import androidx.appcompat.app.AppCompatActivity
import api.error.TokenProvider
import checkin.edge
import app.crypto.keys.SecretKeys
import app.feedback.api.FeedbackFormSource
import app.text4.TextLoader
import com.adyen.checkout.core.Environment
import currency.DeviceCurrency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import meldetro.MeldeTroListener
import membership.cancel.display.englishUserLocale
import membership.cancel.display.myCmSubscriptionDisplayMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.api.PaymentApi
import profile.GetInstantProfileUseCase
import torbero.analytics.EventTracker

/**
 * Cancelling the membership from the subscriber screen (J102): the cancel sheet's button reaches
 * the payment API, then the screen shows the success toast, reloads, opens the cancel feedback and
 * closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class MyCmSubscriptionViewModelTest {
    /**
     * Receives the subscription id of each cancelSubscription call.
     */
    private val cancelled = mutableListOf<Any?>()
    /**
     * Only cancelSubscription succeeds; every other PaymentApi method returns null.
     */
    private val payments = edge<PaymentApi> { name, args ->
        if (name == "cancelSubscription") TResult.success(Unit).also { cancelled += args[0] } else null
    }
    /**
     * Only the success toast text resolves, and the test expects exactly this text in the toast.
     */
    private val translate = translateOf(
        "my_ralretia_plus.membership_cancel.success.toast" to "membership cancelled",
    )
    private val context = RuntimeEnvironment.getApplication()
    private val getUserLocale = englishUserLocale()
    private val mapper = myCmSubscriptionDisplayMapper(translate, getUserLocale)
    private val tracked = mutableListOf<String>()
    /**
     * The activity is created without moving through its lifecycle and is only passed to
     * EventTracker.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
    /**
     * Each MembershipEvents call is recorded as the method name followed by its argument list,
     * e.g. "trackCancelMembershipResult[true]".
     */
    private val viewModel = MyCmSubscriptionViewModel(
        CancelSubscription(payments),
        SubscriptionToastProvider(translate),
        CreateCheckoutSession(payments),
        GetPaymentSession(payments),
        RedirectReturnUrlProvider(context),
        mapper,
        edge<MembershipEvents> { name, args -> tracked += "$name${args.toList()}"; null },
        edge<MeldeTroListener> { _, _ -> null },
        Environment.EUROPE,
        PaletteSet(),
        getUserLocale,
        DeviceCurrency("EUR"),
        EventTracker(
            OblanorEventTracker(
                GetInstantProfileUseCase(edge<FeedbackFormSource> { _, _ -> null }),
                edge<TokenProvider> { _, _ -> null },
                SecretKeys(),
                getUserLocale,
                TextLoader { TResult.success("") },
            ),
            activity,
        ),
        GetInvoices(payments),
    )

    @Test
    fun confirmedCancelReachesTheApiAndClosesTheSheet() {
        val toasts = mutableListOf<Pair<Emoji, String>>()
        var reloads = 0
        var feedbackForms = 0
        // Main.immediate runs each collector at once up to its first suspension, so all three are
        // subscribed before onEvent is called.
        val screen = CoroutineScope(Dispatchers.Main.immediate)
        screen.launch { viewModel.errorEvents.collect { toasts += it } }
        // editPaymentEvents is counted as reloads and selectCurrencyEvents as feedback forms, each
        // expected exactly once.
        screen.launch { viewModel.editPaymentEvents.collect { reloads++ } }
        screen.launch { viewModel.selectCurrencyEvents.collect { feedbackForms++ } }
        // The sheet starts visible so that its closing can be asserted.
        viewModel.cancelSheetVisible.value = true

        viewModel.onEvent(SubscriptionDetailsAction.CancelSubscription("sub-7"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>("sub-7"), cancelled)
        assertEquals(listOf(Emoji.CHECKMARK to "membership cancelled"), toasts)
        assertEquals(1, reloads)
        assertEquals(1, feedbackForms)
        assertFalse(viewModel.cancelSheetVisible.value)
        assertFalse(viewModel.loadingState.value)
        assertEquals(listOf("trackCancelMembershipResult[true]"), tracked)
        // Cancelling the scope stops the three collectors, which would otherwise keep waiting for
        // events.
        screen.cancel()
    }
}
