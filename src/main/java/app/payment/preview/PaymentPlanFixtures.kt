package app.payment.preview

import app.payment.state.PaymentState

object PaymentPlanFixtures {

    /**
     * Returns fixed sample text for previews; errorMessage is false, so the sample shows no error
     * state.
     */
    fun paymentPlanFixture(): PaymentState.PaymentDisplay {
        return PaymentState.PaymentDisplay(
            title = "payment",
            planTitle = "plan",
            planName = "Member+ annual",
            subtitle = "payment",
            summaryText = "€10.00 / per month",
            term = "term",
            message = "1 year membership",
            startMonthLabel = "start month",
            startMonthValue = "February 2024",
            discountLabel = "% applied",
            discountValue = "15% discount",
            payNowLabel = "pay now",
            monthlyPrice = "€10.00",
            periodSuffix = "after % period",
            discountedPrice = "€ 10.00 / month",
            payNowPrice = "pay now",
            creditCardsNotice = "All members need a credit card on file. Your card won’t be charged if you cancel the membership before your free trial ends. See your confirmation email for details.",
            errorMessage = false,
        )
    }
}
