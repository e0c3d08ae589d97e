package app.payment5

import app.checkout.CheckoutEvent
import app.checkout.CheckoutState
import app.checkout.PriceRow

object PaymentSummaryProvider {

    /**
     * Builds a new Display2 from constant strings on every call. Prices are preformatted text, so
     * nothing here derives the total or cartTotalPrice from the other rows.
     */
    fun buildPaymentSummary(): CheckoutState.Display2  {

        return CheckoutState.Display2(
            buttonTextPay = "payment",
            titleItinerary = "hotel",
            descriptionItinerary = "Washington DC Capitol hotel",
            titleRate = "rate",
            rateDetails = "myStayClub prepay non-refundable",
            titleDates = "dates",
            dates = "30 May – 6 June 2024",
            titleRooms = "rooms",
            rooms = "2 rooms - 2 guests per room",
            titleNights = "nights",
            nights = PriceRow("4 nights", "€200,00"),
            titleExtras = "extras",
            extras = listOf(
                PriceRow("breakfast with a very extremely long name x 4", "€30,00"),
                PriceRow("late check-out x 2", "€20,00"),
                PriceRow("early check-in x 2", "€10,00"),
            ),
            priceDetails = PriceRow("tax & fees", "€10.00"),
            total = PriceRow("total", "€250.00"),
            buttonText = "continue",
            continueEvent = CheckoutEvent.Continue("cartId"),
            showPaymentTerms = false,
            cartTotalPrice = "€250.00",
            currentTotalText = "stay total",
        )
    }

    fun buildPaymentSummaryState(): CheckoutState.LoadingState {
        // Reuses the same fixed summary, so the loading state shows exactly the content of
        // buildPaymentSummary.
        val paymentSummary = buildPaymentSummary()
        return CheckoutState.LoadingState(paymentSummary)
    }

}
