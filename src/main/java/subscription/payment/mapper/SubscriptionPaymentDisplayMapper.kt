/*
 * Turns the subscription flow's offer data into the texts of the payment summary screen.
 * defaultState gives a Loading state filled with dashes for use before the data exists.
 * mapDataNonSubscriber picks one currency offer and derives the full, pay-now and discount amounts
 * from it. It then fills each field with translated labels and with prices from formatPrice. A
 * trial and a discount period differ only in what is paid now, which period is named and whether
 * the card notice shows.
 */
package subscription.payment.mapper

import app.currency.CurrencySymbolCache
import app.factories.GetTime
import app.payment.state.PaymentState
import app.subscription.details.SubscriptionFlowData
import app.subscription.domain.DiscountType
import app.subscription.domain.SubscriptionDiscountUnit
import app.subscription.domain.SubscriptionOfferCurrency
import app.translate.Translate
import java.util.Locale
import locale.LocalizedDateTimeFormatter

/**
 * Builds the payment summary of the subscription flow: the plan chosen in the flow, in the chosen
 * currency, with what is paid now and what is paid once a trial or discount period ends.
 */
class SubscriptionPaymentDisplayMapper(
    private val translate: Translate,
    private val currencySymbolCache: CurrencySymbolCache,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
    private val getTime: GetTime,
) {

    /**
     * The placeholder shown, blocked, until the flow data arrives.
     */
    fun defaultState(): PaymentState = PaymentState.Loading(
        PaymentState.PaymentDisplay(
            title = PLACEHOLDER,
            planLabel = PLACEHOLDER,
            plan = PLACEHOLDER,
            paymentLabel = PLACEHOLDER,
            payment = PLACEHOLDER,
            termLabel = PLACEHOLDER,
            term = PLACEHOLDER,
            startDateLabel = PLACEHOLDER,
            startDate = PLACEHOLDER,
            discountLabel = null,
            discount = null,
            payNowLabel = PLACEHOLDER,
            payNowAmount = PLACEHOLDER,
            discountPeriodLabel = null,
            discountPeriodAmount = null,
            payButton = PLACEHOLDER,
            warning = null,
            payLoading = false,
        )
    )

    /**
     * With full price 120.0, annual price 90.0 and a discount period, pay now is 90.00, the
     * discount line is -30.00, and 120.00 is the amount after the period. With a trial, pay now is
     * 0.00 and the discount line is -120.00.
     */
    suspend fun mapDataNonSubscriber(data: SubscriptionFlowData): PaymentState {
        val offers = data.subscriptionOffers
        // The currency picked with the plan; without one, the first offered currency.
        val currency = offers?.currencies?.firstOrNull {
            it.currencyCode == data.selectedPlanData?.currencyCode
        } ?: offers?.currencies?.firstOrNull()
        // The symbol follows the chosen offer's currency, then the plan's currency code, then EUR
        // when neither exists.
        val symbol = currencySymbolCache.getSymbol(currency?.currencyCode ?: data.selectedPlanData?.currencyCode ?: "EUR")
        val annualPrice = currency?.annualPrice ?: 0.0
        // Without a separate undiscounted price, the full price equals the annual price, so a
        // discount line appears only for a trial.
        val fullPrice = currency?.notDiscountedAnnualPrice ?: annualPrice
        // A trial discount type without trial data on the currency is not a trial, so the annual
        // price is charged now.
        val isTrial = offers?.discountType == DiscountType.TRIAL_DISCOUNT && currency?.trial != null
        val startDate = localizedDateTimeFormatter.ofPattern("MMM dd, yyyy").format(getTime())

        // A trial is free now and charges the full price when it ends; a discount period charges
        // the discounted price now and the full price after it.
        val period = when {
            isTrial -> currency?.trial?.let { periodText(it.duration, it.type) }
            // Currency is smart-cast to non-null by this condition. When the currency has both a
            // trial and a discount, the trial's period wins because isTrial is tested first.
            currency?.discount != null -> periodText(currency.discount.duration, currency.discount.type)
            else -> null
        }
        val payNow = if (isTrial) 0.0 else annualPrice
        val discountLabel = discountLabel(offers?.discountType, currency)

        return PaymentState.PaymentDisplay(
            title = translate.translate("cmplus.membership_payment.title"),
            planLabel = translate.translate("cmplus.membership_payment.plan.label"),
            plan = translate.translate("cmplus.membership_payment.plan.annual"),
            paymentLabel = translate.translate("cmplus.membership_payment.payment.label"),
            payment = "${formatPrice(symbol, fullPrice)} ${translate.translate("cmplus.membership_purchase_overview.price_bar.description.per_year")}",
            termLabel = translate.translate("cmplus.membership_payment.term.label"),
            term = translate.translate("cmplus.membership_purchase_price.overview.yearly_frequency_description"),
            startDateLabel = translate.translate("cmplus.membership_payment.start_date.label"),
            startDate = startDate,
            discountLabel = discountLabel,
            discount = if (fullPrice > payNow) "-${formatPrice(symbol, fullPrice - payNow)}" else null,
            payNowLabel = translate.translate("cmplus.membership_payment.pay_now.label"),
            payNowAmount = formatPrice(symbol, payNow),
            discountPeriodLabel = period?.let {
                translate.translate("cmplus.membership_payment.after_period.label", "[PERIOD]" to it)
            },
            discountPeriodAmount = period?.let { formatPrice(symbol, fullPrice) },
            payButton = translate.translate("cmplus.membership_payment.button.pay"),
            warning = if (isTrial) translate.translate("cmplus.membership_payment.trial.card_notice") else null,
            payLoading = false,
        )
    }

    private suspend fun discountLabel(type: DiscountType?, currency: SubscriptionOfferCurrency?): String? =
        when (type) {
            DiscountType.TRIAL_DISCOUNT ->
                translate.translate("cmplus.membership_purchase_overview.price_bar.discount.free_trial")
            DiscountType.PERCENTAGE_DISCOUNT,
            DiscountType.PERCENTAGE_DISCOUNT_PERIOD -> currency?.let {
                "${it.discountPercentage}% " +
                    translate.translate("cmplus.membership_purchase_overview.price_bar.discount.percentage")
            }
            else -> null
        }

    private suspend fun periodText(duration: Int, unit: SubscriptionDiscountUnit): String =
        "$duration " + translate.translate(
            if (duration == 1) unit.translationSingular else unit.translationPlural
        )

    private fun formatPrice(symbol: String, amount: Double): String =
        symbol + String.format(Locale.ROOT, "%.2f", amount)

    companion object {
        private const val PLACEHOLDER = "---"
    }
}
