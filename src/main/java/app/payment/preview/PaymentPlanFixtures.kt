/*
 * Supplies one fixed PaymentDisplay filled with sample labels, amounts, a start month and a
 * warning text, for previews. No payment data is loaded or computed, so the values stay the same
 * on every call.
 */
package app.payment.preview

import app.payment.state.PaymentState

/**
 * Stateless holder; the fixture is built fresh inside the function rather than kept in a field.
 */
object PaymentPlanFixtures {

    /**
     * Returns fixed sample text for previews; payLoading is false, so the sample shows no
     * loading button.
     */
    fun paymentPlanFixture(): PaymentState.PaymentDisplay {
        // Amounts are preformatted strings with the currency sign, so the display shows them as
        // given without formatting them itself.
        return PaymentState.PaymentDisplay(
            title = "payment",
            planLabel = "plan",
            plan = "Member+ annual",
            paymentLabel = "payment",
            payment = "€10.00 / per month",
            termLabel = "term",
            term = "1 year membership",
            startDateLabel = "start month",
            startDate = "February 2024",
            discountLabel = "% applied",
            discount = "15% discount",
            payNowLabel = "pay now",
            payNowAmount = "€10.00",
            discountPeriodLabel = "after % period",
            discountPeriodAmount = "€ 10.00 / month",
            payButton = "pay now",
            warning = "All members need a credit card on file. Your card won’t be charged if you cancel the membership before your free trial ends. See your confirmation email for details.",
            payLoading = false,
        )
    }
}
