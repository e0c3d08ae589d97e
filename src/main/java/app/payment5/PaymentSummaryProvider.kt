/*
 * Builds a checkout payment summary from literal labels and preformatted price strings, and can
 * wrap it in a Loading state. buildPaymentSummaryState delegates to buildPaymentSummary, so each
 * call returns a new object with identical content.
 */
package app.payment5

import app.checkout.CheckoutEvent
import app.checkout.CheckoutState
import app.checkout.DisplayPriceRow as PriceRow

object PaymentSummaryProvider {

    /**
     * Builds a new Display from constant strings on every call. Prices are preformatted text, so
     * nothing here derives the total or totalPrice from the other rows.
     */
    fun buildPaymentSummary(): CheckoutState.Display  {

        // The continue event carries the literal text "cartId" as its argument, and
        // continueButtonLoading is fixed at false.
        return CheckoutState.Display(
            title = "payment",
            hotelLabel = "hotel",
            hotelName = "Washington DC Capitol hotel",
            rateLabel = "rate",
            rate = "myStayClub prepay non-refundable",
            datesLabel = "dates",
            dates = "30 May – 6 June 2024",
            roomsLabel = "rooms",
            rooms = "2 rooms - 2 guests per room",
            nightsLabel = "nights",
            nights = PriceRow("4 nights", "€200,00"),
            extrasLabel = "extras",
            extras = listOf(
                PriceRow("breakfast with a very extremely long name x 4", "€30,00"),
                PriceRow("late check-out x 2", "€20,00"),
                PriceRow("early check-in x 2", "€10,00"),
            ),
            taxes = PriceRow("tax & fees", "€10.00"),
            total = PriceRow("total", "€250.00"),
            continueButton = "continue",
            continueEvent = CheckoutEvent.Continue("cartId"),
            continueButtonLoading = false,
            totalPrice = "€250.00",
            totalLabel = "stay total",
        )
    }

    /**
     * The Loading state carries the same Display content that buildPaymentSummary returns, so the
     * loading and non-loading forms show matching rows and totals.
     */
    fun buildPaymentSummaryState(): CheckoutState.Loading {
        val paymentSummary = buildPaymentSummary()
        return CheckoutState.Loading(paymentSummary)
    }

}
