/*
 * Builds the checkout screen's display state from booking flow data. map reads the cart, looks up
 * its currency symbol once, and fills the screen's labels from translation keys and its values
 * from the cart. Private helpers format the date range, the room and guest text, and one price row
 * per extra. Every price is the symbol placed directly before the cart value's string form.
 * defaultDisplay instead returns a summary state from PaymentSummaryProvider and uses no cart
 * data.
 */
package pellatra.mapper

import app.booking.BookingFlowData
import app.booking.cart2.BookingCartData
import app.booking.cart2.BookingCartExtra
import app.checkout.CheckoutEvent
import app.checkout.CheckoutState
import app.checkout.DisplayPriceRow as PriceRow
import app.currency.CurrencySymbolCache
import app.payment5.PaymentSummaryProvider
import app.translate.Translate
import java.time.LocalDate
import locale.LocalizedDateTimeFormatter

class BookingPellaTraDisplayMapper(
    private val translate: Translate,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
    private val currencySymbolCache: CurrencySymbolCache
) {
    /**
     * The start date is formatted without a year and the end date with one, so the year appears
     * once, at the end of the range.
     */
    private suspend fun formatDates(startDate: LocalDate?, endDate: LocalDate?) =
        "${startDate?.format(localizedDateTimeFormatter.ofPattern("d MMMM"))} - ${
            endDate?.format(localizedDateTimeFormatter.ofPattern("d MMMM yyyy"))
        }"

    private suspend fun formatRoomText(data: BookingCartData) = buildString {
        // The plural key is chosen only when the count is above 1, so counts of 0 and 1 both use
        // singular. For example, rooms = 2 selects text_rooms.plural with [AMOUNT] replaced by
        // "2".
        translate.translate(
            "booking_payment_overview.breakdown.rooms.text_rooms.${if (data.rooms > 1) "plural" else "singular"}",
            "[AMOUNT]" to data.rooms.toString()
        ).let(::append)
        append(" - ")
        // The guest text counts adults only.
        translate.translate(
            "booking_payment_overview.breakdown.rooms.text_guests.${if (data.adults > 1) "plural" else "singular"}",
            "[AMOUNT]" to data.adults.toString()
        ).let(::append)
        append(' ')
    }

    private fun formatExtra(currencySymbol: String, extra: BookingCartExtra): PriceRow {

        // A quantity of 3 gives "name x 3". A quantity of 1 or less shows the bare name.
        val description = extra.extra.name.let {
            if (extra.quantity > 1)
                "$it x ${extra.quantity}"
            else it
        }
        val price = "$currencySymbol${extra.price}"
        return PriceRow(description, price)
    }

    suspend fun map(data: BookingFlowData): CheckoutState {
        val cartData = data.cartData
        // The symbol is fetched once and reused for every price row, the extras and the bottom-bar
        // total, so they all carry the same symbol.
        val currencySymbol = currencySymbolCache.getSymbol(cartData.currency)

        // The nights, taxes and total rows pair a translated label with a price. The nights label
        // uses the same plural rule as the room text. The total appears twice: as the total row
        // and as the bottom-bar totalPrice.
        return CheckoutState.Display(
            title = translate.translate(key = "booking_payment_overview.title"),
            hotelLabel = translate.translate("booking_payment_overview.breakdown.hotel.label"),
            hotelName = cartData.hotel.hotel.name,
            rateLabel = translate.translate("booking_payment_overview.breakdown.rate.label"),
            rate = cartData.ratePlan,
            datesLabel = translate.translate("booking_payment_overview.breakdown.dates.label"),
            dates = formatDates(cartData.arrival, cartData.departure),
            roomsLabel = translate.translate("booking_payment_overview.breakdown.rooms.label"),
            rooms = formatRoomText(cartData),
            nightsLabel = translate.translate("booking_payment_overview.breakdown.nights.label"),
            nights = PriceRow(
                label = translate.translate("booking_payment_overview.breakdown.nights.text.${if (cartData.nights > 1) "plural" else "singular"}",
                    "[AMOUNT]" to cartData.nights.toString()),
                price = "$currencySymbol${cartData.totalNightsPrice}"
            ),
            extrasLabel = translate.translate("booking_payment_overview.breakdown.extras.label"),
            extras = cartData.extras.map { formatExtra(currencySymbol, it) },
            taxes = PriceRow(
                label = translate.translate("booking_payment_overview.total.tax_and_fees"),
                price = "$currencySymbol${cartData.taxes}"
            ),
            total = PriceRow(
                label = translate.translate("booking_payment_overview.total.total"),
                price = "$currencySymbol${cartData.total}"
            ),
            continueButton = translate.translate("booking_payment_overview.bottom_bar.cta"),
            continueEvent = CheckoutEvent.Continue(cartData.cartId),
            totalLabel = translate.translate("booking_payment_overview.bottom_bar.description"),
            totalPrice = "$currencySymbol${cartData.total}",
            continueButtonLoading = false
        )
    }

    /**
     * The getter runs on each access, so each read builds a new state.
     */
    val defaultDisplay: CheckoutState
        get() = PaymentSummaryProvider.buildPaymentSummaryState()

    companion object {}
}
