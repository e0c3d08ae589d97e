package app.lanlator.subscription

import android.os.Looper
import app.currency.CurrencySymbolCache
import app.error.FullScreenErrorDisplayMapper
import app.error.mapping.ErrorMapper
import app.factories.GetTime
import app.instant2.InstantAppChecker
import app.language2.GetUserLocale
import app.localization.LocalizedStringSource
import app.membership.tracking2.MembershipEvents
import app.palette.PaletteSet
import app.payment3.CancelSubscription
import app.payment3.CreateCheckoutSession
import app.payment3.GetInvoices
import app.payment3.GetPaymentSession
import app.quarorex.OblanorEventTracker
import app.repository.AppRepository
import app.snackbar.Emoji
import app.subscription.details.SubscriptionDetailsAction
import app.subscription.toast.RedirectReturnUrlProvider
import app.subscription.toast.SubscriptionToastProvider
import app.translate.translateOf
import app.translation.InstantTranslate
import app.tresult.TResult
import androidx.appcompat.app.AppCompatActivity
import api.error.TokenProvider
import app.crypto.keys.SecretKeys
import app.feedback.api.FeedbackFormSource
import app.text4.TextLoader
import com.adyen.checkout.core.Environment
import currency.DeviceCurrency
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import locale.LocalizedDateTimeFormatter
import locale.repo.LocaleRepository
import meldetro.MeldeTroListener
import membership.cancel.display.CancelDialogDisplayMapper
import membership.cancel.display.MyCmSubscriptionDetailsDisplayMapper
import membership.cancel.display.MyCmSubscriptionDisplayMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.api.PaymentApi
import pricing.PriceCurrencyMapper
import profile.GetInstantProfileUseCase
import spotify.settings.SettingsProvider
import time.TimeSource
import torbero.analytics.EventTracker

/**
 * Cancelling the membership from the subscriber screen (J102): the cancel sheet's button reaches
 * the payment API, then the screen shows the success toast, reloads, opens the cancel feedback and
 * closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class MyCmSubscriptionViewModelTest {
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val cancelled = mutableListOf<Any?>()
    private val payments = fake<PaymentApi> { name, args ->
        if (name == "cancelSubscription") TResult.success(Unit).also { cancelled += args[0] } else null
    }
    private val translate = translateOf(
        "my_ralretia_plus.membership_cancel.success.toast" to "membership cancelled",
    )
    private val context = RuntimeEnvironment.getApplication()
    private val getUserLocale = GetUserLocale(
        fake<AppRepository> { _, _ -> TResult.success("en") },
        fake<LocaleRepository> { name, _ -> if (name == "getLocaleCodes") listOf("en") else null },
        fake<LocalizedStringSource> { _, _ -> TResult.success("en") },
        fake<InstantAppChecker> { _, _ -> false },
    )
    private val dates = LocalizedDateTimeFormatter(getUserLocale, context)
    private val mapper = MyCmSubscriptionDisplayMapper(
        translate,
        FullScreenErrorDisplayMapper(
            InstantTranslate(object : SettingsProvider {
                override suspend fun loadSettings(): TResult<Map<String, String>> = TResult.success(emptyMap())
            }),
            ErrorMapper(),
        ),
        MyCmSubscriptionDetailsDisplayMapper(translate, PriceCurrencyMapper(), dates),
        CancelDialogDisplayMapper(translate, dates),
        GetTime(object : TimeSource {
            override suspend fun getTime(): ZonedDateTime = ZonedDateTime.parse("2026-05-01T10:00:00Z")
            override fun setTime(time: ZonedDateTime) {}
        }),
        CurrencySymbolCache(),
        PriceCurrencyMapper(),
        getUserLocale,
    )
    private val tracked = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
    private val viewModel = MyCmSubscriptionViewModel(
        CancelSubscription(payments),
        SubscriptionToastProvider(translate),
        CreateCheckoutSession(payments),
        GetPaymentSession(payments),
        RedirectReturnUrlProvider(context),
        mapper,
        fake<MembershipEvents> { name, args -> tracked += "$name${args.toList()}"; null },
        fake<MeldeTroListener> { _, _ -> null },
        Environment.EUROPE,
        PaletteSet(),
        getUserLocale,
        DeviceCurrency("EUR"),
        EventTracker(
            OblanorEventTracker(
                GetInstantProfileUseCase(fake<FeedbackFormSource> { _, _ -> null }),
                fake<TokenProvider> { _, _ -> null },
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
        val screen = CoroutineScope(Dispatchers.Main.immediate)
        screen.launch { viewModel.errorEvents.collect { toasts += it } }
        screen.launch { viewModel.editPaymentEvents.collect { reloads++ } }
        screen.launch { viewModel.selectCurrencyEvents.collect { feedbackForms++ } }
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
        screen.cancel()
    }
}
