/*
 * Builds a real SubscriptionInvoiceDetailsViewModel over real mappers and validators, and replaces
 * only its outer edges. A ProfileRepository has a result that can be swapped, Proxy fakes answer
 * the locale and auth lookups, and a tracker logs to a list. Each test loads the flow data, sends
 * actions, and drains the main looper with idle() before it reads formState, the collected address
 * forms and the navigation routes. The collectors are attached when the view model is built, so
 * every emission from the first load on is recorded.
 */
package com.ralretia.app.presentation.ui.subscription.invoice

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.auth.state.LoggedInObserver
import app.authentication.EmailValidator
import app.authentication.NotBlankValidator
import app.authentication.PatternHolder
import app.authentication.PhoneNumberValidator
import app.currency.CurrencySymbolCache
import app.editprofile.events.EditProfileFormDisplayMapper
import app.error.FullScreenErrorDisplayMapper
import app.error.mapping.ErrorMapper
import app.factories.GetTime
import app.instant2.InstantAppChecker
import app.invoice.InvoiceTrackingListener
import app.language2.GetUserLocale
import app.localization.LocalizedStringSource
import app.membership.CitizenPlusConfiguration
import app.navigation5.NavigationRoute
import app.profile.EditAddressForm
import app.profile.UserProfile
import app.profile2.ProfileRepository
import app.repository.AppRepository
import app.subscription.SubscriptionAction
import app.subscription.SubscriptionFormState
import app.subscription.details.SubscriptionFlowData
import app.subscription.details.SubscriptionPlanData
import app.subscription.domain.DiscountType
import app.subscription.domain.SubscriptionDiscountUnit
import app.subscription.domain.SubscriptionOffer
import app.subscription.domain.SubscriptionOfferCurrency
import app.subscription.domain.SubscriptionOfferTrialPeriod
import app.subscription.invoice.SubscriptionInvoiceDetailsDisplayMapper
import app.translate.translateOf
import app.translation.InstantTranslate
import app.tresult.TResult
import auth.AuthRepository
import cache.CachingStrategy
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.domain.citizen.model.keep.Address
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import locale.LocalizedDateTimeFormatter
import locale.repo.LocaleRepository
import membership.cancel.display.CancelDialogDisplayMapper
import membership.cancel.display.MyCmSubscriptionDetailsDisplayMapper
import membership.cancel.display.MyCmSubscriptionDisplayMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pricing.PriceCurrencyMapper
import profile2.GetProfile
import profile2.ProfileSection
import spotify.settings.SettingsProvider
import time.TimeSource
import validation.FormValidationErrorMapper

/** The invoice step of buying a subscription (J102): address form, terms consent, on to payment. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionInvoiceDetailsViewModelTest {
    /**
     * Answers every call on interface T from the method name alone and ignores the arguments. One
     * lambda can therefore fake a lookup by returning a value for the methods the code calls and
     * null for the rest.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    /**
     * result is a var so the retry test can replace a failure with a success between loads; loads
     * counts every loadProfile call, whatever the strategy or sections.
     */
    private class Profiles(var result: TResult<UserProfile>) : ProfileRepository {
        var loads = 0
        override suspend fun loadProfile(strategy: CachingStrategy, extensions: List<ProfileSection>) = result.also { loads++ }
        /**
         * Any call the view model must not make throws IllegalStateException from error() and
         * fails the test at once.
         */
        override suspend fun saveProfile(profile: UserProfile): TResult<Unit> = error("not used")
        override suspend fun clearCache() = error("not used")
    }

    /**
     * Holds the tracker calls in the order they happened; the tests compare them as whole lists.
     */
    private val tracked = mutableListOf<String>()
    private val tracker = object : InvoiceTrackingListener {
        override fun trackPurchaseInvoice() { tracked += "invoice" }
        override fun trackAcceptTerms() { tracked += "terms" }
        override fun trackInvoiceContinue(enabled: Boolean, isCountryValid: Boolean?, isStreetValid: Boolean?, isZipcodeValid: Boolean?, isCityValid: Boolean?) {
            // Only the enabled flag and the street's validity are logged, so the country, zip code
            // and city flags cannot affect these assertions.
            tracked += "continue enabled=$enabled street=$isStreetValid"
        }
    }

    /**
     * Holds only the required-field key, whose text "Required" is what the missing-street test
     * expects.
     */
    private val translate = translateOf("general.validation.field_required" to "Required")
    /**
     * Every locale lookup ends in "en": the app repository and the string source succeed with it,
     * and the locale repository returns a one-item list for getLocaleCodes and null for any other
     * method.
     */
    private val getUserLocale = GetUserLocale(
        fake<AppRepository> { TResult.success("en") },
        fake<LocaleRepository> { if (it == "getLocaleCodes") listOf("en") else null },
        fake<LocalizedStringSource> { TResult.success("en") },
        fake<InstantAppChecker> { false },
    )
    private val dates = LocalizedDateTimeFormatter(getUserLocale, RuntimeEnvironment.getApplication())
    private val errors = FullScreenErrorDisplayMapper(
        InstantTranslate(object : SettingsProvider {
            override suspend fun loadSettings(): TResult<Map<String, String>> = TResult.success(emptyMap())
        }),
        ErrorMapper(),
    )
    private val mapper = SubscriptionInvoiceDetailsDisplayMapper(
        translate,
        EditProfileFormDisplayMapper(translate),
        errors,
        MyCmSubscriptionDisplayMapper(
            translate,
            errors,
            MyCmSubscriptionDetailsDisplayMapper(translate, PriceCurrencyMapper(), dates),
            CancelDialogDisplayMapper(translate, dates),
            GetTime(object : TimeSource {
                // A fixed instant, so any date-dependent text the subscription mappers build is
                // the same on every run.
                override suspend fun getTime(): ZonedDateTime = ZonedDateTime.parse("2026-05-01T10:00:00Z")
                override fun setTime(time: ZonedDateTime) {}
            }),
            CurrencySymbolCache(),
            PriceCurrencyMapper(),
            getUserLocale,
        ),
    )

    private val netherlands = Country("Netherlands", "+31", "NL", false, 0, "NL", "NLD", "")
    /**
     * Only the street varies between tests; the rest of the address is fixed, including the
     * Netherlands country that the first test checks.
     */
    private fun profile(street: String?) = UserProfile(
        "u1", "Ann", "Lee", "ann@example.com", null,
        Address("Amsterdam", null, street, null, "1011 AB", netherlands),
        null, null, null, null, false, null, null,
    )
    /**
     * A single offer, priced 99.0 in EUR, which the selected plan points to by id and currency;
     * the first test's price check relies on this value.
     */
    private val flowData = SubscriptionFlowData(
        isSubscriber = false,
        subscriptionConfig = CitizenPlusConfiguration(emptyList(), null, null, null, null),
        subscriptionOffers = SubscriptionOffer(
            "offer-1", null,
            listOf(SubscriptionOfferCurrency("EUR", 99.0, 0.0, SubscriptionOfferTrialPeriod(3, SubscriptionDiscountUnit.MONTH), null, null, 0)),
            DiscountType.NO_DISCOUNT,
        ),
        selectedPlanData = SubscriptionPlanData("", "EUR", "offer-1"),
    )

    private val addresses = mutableListOf<EditAddressForm>()
    private val routes = mutableListOf<NavigationRoute>()

    private fun viewModel(profiles: Profiles): SubscriptionInvoiceDetailsViewModel {
        // Reports the account as not verified and answers null to any other call.
        val account = fake<AuthRepository> { if (it == "isVerified") TResult.success(false) else null }
        return SubscriptionInvoiceDetailsViewModel(
            GetProfile(profiles, LoggedInObserver(account)),
            mapper,
            FormValidationErrorMapper(EmailValidator(), PatternHolder(), NotBlankValidator(), PhoneNumberValidator(), translate),
            tracker,
        ).apply {
            // Both collectors start before loadData is called, so the earliest emissions are
            // caught as well.
            viewModelScope.launch { addressForm.collect { addresses += it } }
            viewModelScope.launch { navigation.collect { routes += it } }
        }
    }

    /**
     * Robolectric's paused main looper runs posted work only when idled, so every action is
     * followed by idle() before its effects are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Casts formState to Data and throws ClassCastException for any other state, so every test
     * that reads it needs a loaded form.
     */
    private val SubscriptionInvoiceDetailsViewModel.data get() = formState.value as SubscriptionFormState.Data

    @Test
    fun `the profile address with the terms accepted goes on to payment`() {
        // The street has spaces around it so the tests can show where trimming happens.
        val viewModel = viewModel(Profiles(TResult.success(profile(" Damrak 1 "))))
        viewModel.loadData(flowData)
        idle()

        // The form shows the street untrimmed, " Damrak 1 " with its spaces.
        assertEquals(" Damrak 1 ", viewModel.data.form.street.value)
        assertEquals(netherlands, viewModel.data.form.country.value)
        assertTrue(viewModel.data.price.price.endsWith("99.0"))
        // Continue stays disabled until the terms are accepted.
        assertFalse(viewModel.data.buttonEnabled)

        // Before consent the tap is tracked and goes nowhere.
        viewModel.onEvent(SubscriptionAction.Continue)
        idle()
        // A tap while the button is disabled emits no route.
        assertTrue(routes.isEmpty())

        viewModel.onEvent(SubscriptionAction.TermsConditionsConsent(true))
        idle()
        // Consent alone enables the button, because the profile's address is already valid.
        assertTrue(viewModel.data.buttonEnabled)
        viewModel.onEvent(SubscriptionAction.Continue)
        idle()

        assertEquals(listOf(NavigationRoute.Payment), routes)
        // The single emitted form carries the street trimmed to "Damrak 1", the profile's zip code
        // and city, an empty state and the country.
        assertEquals(EditAddressForm(street = "Damrak 1", zipCode = "1011 AB", city = "Amsterdam", state = "", residenceCountry = netherlands), addresses.single())
        // The load logs "invoice" once. Each Continue logs its enabled flag, false before consent
        // and true after, with the terms event between them.
        assertEquals(
            listOf("invoice", "continue enabled=false street=true", "terms", "continue enabled=true street=true"),
            tracked,
        )
    }

    @Test
    fun `an address without a street stays on the form with the street marked`() {
        // A profile with a null street, which the required-field validator rejects.
        val viewModel = viewModel(Profiles(TResult.success(profile(null))))
        viewModel.loadData(flowData)
        // Consent is sent before idling, so the button is already enabled when Continue is
        // handled.
        viewModel.onEvent(SubscriptionAction.TermsConditionsConsent(true))
        idle()
        viewModel.onEvent(SubscriptionAction.Continue)
        idle()

        // While the street is invalid, neither a route nor an address form is emitted.
        assertTrue(routes.isEmpty())
        assertTrue(addresses.isEmpty())
        // The error text comes from the translate map's required-field entry; the city carries no
        // error.
        assertEquals("Required", viewModel.data.form.street.error)
        assertEquals(null, viewModel.data.form.city?.error)
        // The tap is still tracked, with enabled true and the street marked invalid.
        assertEquals("continue enabled=true street=false", tracked.last())
    }

    @Test
    fun `a failed profile load shows the error whose retry loads again`() {
        val profiles = Profiles(TResult.failure(IllegalStateException("offline")))
        val viewModel = viewModel(profiles)
        viewModel.loadData(flowData)
        idle()

        // After the failed load, formState holds Error, whose display offers the retry.
        val error = viewModel.formState.value as SubscriptionFormState.Error
        // The result is swapped before the retry so that the second load succeeds.
        profiles.result = TResult.success(profile("Damrak 1"))
        // The primary button's callback is the retry; invoking it loads the profile again.
        error.errorDisplay.onPrimaryButtonClicked!!.invoke()
        idle()

        // One load for the failure and one for the retry, two in all.
        assertEquals(2, profiles.loads)
        assertEquals("Damrak 1", viewModel.data.form.street.value)
        // The retry is not tracked as a second visit.
        assertEquals(listOf("invoice"), tracked)
    }
}
