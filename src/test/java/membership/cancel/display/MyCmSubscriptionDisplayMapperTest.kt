/*
 * Checks the subscription screen's mapper against a small translation table, an English locale and
 * a fixed clock. The non-subscriber tests pass an offer with a EUR price of 99 and a USD price of
 * 109, each with a 3-month trial. They read the currency picker, plan, pay bar, perks and promo
 * field back from the NonSubscriberData the mapper returns. The subscriber tests read the cancel
 * terms and the savings line from SubscriberData. Two top-level helpers build the locale and the
 * mapper from their collaborators, so each test supplies only its inputs.
 */
package membership.cancel.display

import app.currency.CurrencySymbolCache
import app.error.FullScreenErrorDisplayMapper
import app.error.mapping.ErrorMapper
import app.factories.GetTime
import app.instant2.InstantAppChecker
import app.language2.GetUserLocale
import app.localization.LocalizedStringSource
import app.membership.CitizenPlusConfiguration
import app.profile.SubscriptionBenefits
import app.repository.AppRepository
import app.subscription.details.SubscriptionDetailsAction
import app.subscription.details.SubscriptionState
import app.subscription.domain.DiscountType
import app.subscription.domain.Subscription
import app.subscription.domain.SubscriptionCustomerDetails
import app.subscription.domain.SubscriptionDetails
import app.subscription.domain.SubscriptionDiscountUnit
import app.subscription.domain.SubscriptionOffer
import app.subscription.domain.SubscriptionOfferCurrency
import app.subscription.domain.SubscriptionOfferTrialPeriod
import app.translate.Translate
import app.translate.translateOf
import app.translation.InstantTranslate
import app.tresult.TResult
import checkin.edge
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import locale.LocalizedDateTimeFormatter
import locale.repo.LocaleRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import poi.PointOfInterest
import pricing.PriceCurrencyMapper
import spotify.settings.SettingsProvider
import time.TimeSource

/**
 * The plan screen of the subscription purchase (J102): plan, currencies, promo code and pay bar; and the member's
 * cancel terms.
 */
@RunWith(RobolectricTestRunner::class)
class MyCmSubscriptionDisplayMapperTest {
    /**
     * Only the keys these tests read are present, and the values keep their placeholders, so the
     * assertions show how the mapper fills them: with a trial of 3 MONTH units, "[AMOUNT]
     * [INTERVAL] free" becomes "3 months free".
     */
    private val translate = translateOf(
        "cmplus.membership_purchase_overview.promo_code.button.apply" to "apply",
        "cmplus.membership_purchase_overview.promo_code.button.remove" to "remove",
        "cmplus.membership_purchase_overview.promo_code.failure" to "code not valid",
        "cmplus.membership_purchase_overview.discount.free_trial.plural" to "[AMOUNT] [INTERVAL] free",
        "cmplus.membership.discount.months.plural" to "months",
        "cmplus.membership_purchase_overview.price_bar.description.per_year" to "per year",
        "cmplus.membership_purchase_overview.price_bar.discount.free_trial" to "free trial",
        "my_ralretia_plus.membership_cancel.terms_1" to "ends [END_DATE]",
    )
    /**
     * JUnit builds a fresh test instance for each test method, so every test gets its own mapper
     * and no state carries between them.
     */
    private val mapper = myCmSubscriptionDisplayMapper(translate, englishUserLocale())
    /**
     * The configuration carries one perk named "lounge" and leaves its other slots null; the first
     * test expects exactly that one name in membershipPerks.
     */
    private val config = CitizenPlusConfiguration(listOf(PointOfInterest("lounge", null)), null, null, null, null)

    /**
     * Every currency gets the given price, 0.0 as its second amount and a 3-month trial; its
     * remaining arguments stay null or 0.
     */
    private fun currency(code: String, price: Double) = SubscriptionOfferCurrency(
        code, price, 0.0, SubscriptionOfferTrialPeriod(3, SubscriptionDiscountUnit.MONTH), null, null, 0,
    )

    /**
     * "SPRING" is the code the promo test compares entered codes against, and the EUR-then-USD
     * order fixes the order of the selected flags that the first test checks.
     */
    private fun offer(type: DiscountType) = SubscriptionOffer(
        "offer-1", "SPRING", listOf(currency("EUR", 99.0), currency("USD", 109.0)), type,
    )

    @Test
    fun planAndPayBarFollowTheSelectedCurrency() = runBlocking {
        // USD is picked, no promo code is entered and the offer has no discount, so the pay bar
        // should show the plain yearly price.
        val state = mapper.mapDataNonSubscriber(config, offer(DiscountType.NO_DISCOUNT), "USD", "")
            as SubscriptionState.NonSubscriberData

        // The flags follow the offer's currency order, so [false, true] means that USD alone is
        // selected.
        assertEquals(listOf(false, true), state.currencies.map { it.selected })
        // The price is the USD symbol followed by the Double 109.0 as written, which gives
        // "$109.0".
        assertEquals("$109.0", state.payPrice.price)
        assertEquals("per year", state.payPrice.label)
        // Without a discount the label is the per-year text and isFancy stays false; the trial
        // case below expects the opposite of both.
        assertFalse(state.payPrice.isFancy)
        // Only the prefix is pinned, so the plan text may format the digits after the decimal
        // point differently from the pay bar.
        assertTrue(state.plan!!.price.text.startsWith("$109."))
        assertEquals(listOf("lounge"), state.membershipPerks.map { it.name })
        assertEquals(SubscriptionDetailsAction.SubmitPlan, state.button.event)

        // A currency that the offer lacks shows no price in the pay bar, not "€null".
        val unoffered = mapper.mapDataNonSubscriber(config, offer(DiscountType.NO_DISCOUNT), "GBP", "")
            as SubscriptionState.NonSubscriberData
        // An empty string is expected here rather than a symbol followed by "null".
        assertEquals("", unoffered.payPrice.price)
    }

    @Test
    fun cancelTermsGiveTheEndDateInItsCalendarYear() = runBlocking {
        // 30 December 2030 falls in the first week of 2031.
        val subscription = Subscription(
            null, "Plus", "", app.subscription.domain.SubscriptionState.ACTIVE, LocalDate.of(2030, 12, 30),
            null, false, null, null, false, "plan-1", 1, "sub-1", LocalDate.of(2029, 12, 30)
        )
        val customer = SubscriptionCustomerDetails("Ann Lee", "Amsterdam", null, "1011 AB", "Damrak 1")
        val details = SubscriptionDetails(customer, listOf(subscription), null, emptyList())
        val state =
            mapper.mapDataSubscriber(config, null, details, emptyList(), null) as SubscriptionState.SubscriberData

        // As the comment above notes, the end date's week belongs to the following year. A
        // week-based year pattern would print that following year, so this text pins formatting by
        // calendar year.
        assertEquals("ends 30 December 2030", state.cancelDialog!!.terms)
    }

    @Test
    fun aMembersSavingsGroupTheirDigitsFromTheLastOne() = runBlocking {
        // The savings are 1234.5 in EUR; the third value is not asserted here.
        val benefits = SubscriptionBenefits(1234.5, "EUR", 3)
        val state = mapper.mapDataSubscriber(config, benefits, null, emptyList(), null) as SubscriptionState.SubscriberData

        // The expected text 1234.5 → "€1,234.50" shows two fraction digits and grouping counted
        // from the last integer digit, giving 1,234 rather than 123,4.
        assertEquals("€1,234.50", state.savings!!.text.text)
    }

    @Test
    fun promoCodeIsAppliedOnlyWhenTheOfferCarriesIt() = runBlocking {
        // The entered code "SPRING" equals the offer's code, so the discount counts as applied.
        val applied = mapper.mapDataNonSubscriber(config, offer(DiscountType.TRIAL_DISCOUNT), "EUR", "SPRING")
            as SubscriptionState.NonSubscriberData
        assertEquals("remove", applied.promoField.button)
        assertEquals(SubscriptionDetailsAction.RemoveDiscountCode, applied.promoField.buttonEvent)
        // The trial of 3 MONTH units fills the plural template, giving "3 months free".
        assertEquals("3 months free", applied.promoField.validation!!.text)
        assertTrue(applied.promoField.validation!!.success)
        // Once the trial applies, the pay bar swaps the per-year label for the free-trial text and
        // turns fancy.
        assertEquals("free trial", applied.payPrice.label)
        assertTrue(applied.payPrice.isFancy)

        val other = mapper.mapDataNonSubscriber(config, offer(DiscountType.TRIAL_DISCOUNT), "EUR", "WINTER")
            as SubscriptionState.NonSubscriberData
        assertEquals("apply", other.promoField.button)
        assertEquals(SubscriptionDetailsAction.ApplyDiscountCode, other.promoField.buttonEvent)
        // A code that differs from the offer's code leaves the field unapplied and shows no
        // validation message, not the failure text.
        assertNull(other.promoField.validation)
    }
}

/** The user's locale on a device set to English. */
fun englishUserLocale() = GetUserLocale(
    edge<AppRepository> { _, _ -> TResult.success("en") },
    edge<LocaleRepository> { name, _ -> if (name == "getLocaleCodes") listOf("en") else null },
    edge<LocalizedStringSource> { _, _ -> TResult.success("en") },
    edge<InstantAppChecker> { _, _ -> false },
)

/** The subscription screen's mapper as the graph builds it, with the clock at 2026-05-01 10:00 UTC. */
fun myCmSubscriptionDisplayMapper(translate: Translate, getUserLocale: GetUserLocale): MyCmSubscriptionDisplayMapper {
    // One formatter is shared by the details mapper and the cancel dialog mapper, so both format
    // dates with the same locale.
    val dates = LocalizedDateTimeFormatter(getUserLocale, RuntimeEnvironment.getApplication())
    return MyCmSubscriptionDisplayMapper(
        translate,
        FullScreenErrorDisplayMapper(
            InstantTranslate(object : SettingsProvider {
                // The error mapper's translator loads an empty settings map.
                override suspend fun loadSettings(): TResult<Map<String, String>> = TResult.success(emptyMap())
            }),
            ErrorMapper(),
        ),
        MyCmSubscriptionDetailsDisplayMapper(translate, PriceCurrencyMapper(), dates),
        CancelDialogDisplayMapper(translate, dates),
        GetTime(object : TimeSource {
            // A fixed "now" keeps date-dependent output the same on every run.
            override suspend fun getTime(): ZonedDateTime = ZonedDateTime.parse("2026-05-01T10:00:00Z")
            // Ignoring setTime means the code under test cannot move this clock.
            override fun setTime(time: ZonedDateTime) {}
        }),
        CurrencySymbolCache(),
        PriceCurrencyMapper(),
        getUserLocale,
    )
}
