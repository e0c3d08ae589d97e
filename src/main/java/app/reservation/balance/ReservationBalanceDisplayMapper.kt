/*
 * Turns a reservation's detailed balance into balance box states. It builds a full state for
 * check-in, the reservation overview or checkout, and a reduced state for a date change.
 * mapToDisplay is the main entry: it works out the guarantee flag, the payment amount, the button
 * label and the notice, and hands the price breakdown to mapBalanceBox. mapBalanceBox joins the
 * sections from the room, extras and other mappers with rows built by mapBottomLineItems. Every
 * price is formatted by formatPriceWithCurrency into a visible string and an accessible string.
 * The open balance (price minus paid minus pending) comes from one helper, which feeds both the
 * payment amount and the "to be paid" row.
 */
package app.reservation.balance

import app.checkin4.Reservation.ReservationStatus
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.hasAmountDue
import app.checkin4.hasStatusIn
import app.checkout.display.BalanceBoxState
import app.checkout.display.BalanceListItem
import app.checkout.display.BalanceListItem.Placeholder as Divider
import app.checkout.display.BalanceListItem.ItemRow
import app.checkout.display.BalanceListItem.PendingItem
import app.checkout.display.BalanceListItem.Price
import app.checkout.display.BalanceListItem.PriceStyle
import app.checkout.display.ReservationBalanceBoxDisplay
import app.invoice.card.InvoiceAddressCardMapper
import app.modifications.CalculatedModifications
import app.payment.model.PaymentAmount
import app.profile.UserProfile
import app.snackbar.Emoji
import app.translate.Translate
import cards.BookerCardModel
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.payment.ralbelor.model.PaymentSuccessDestination
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import pricing.PriceCurrencyMapper
import app.notice.TextNotice
import reservations.ReservationBalanceRefreshProvider

class ReservationBalanceDisplayMapper(
    private val currencyMapper: PriceCurrencyMapper,
    private val translate: Translate,
    private val reservationBalanceRefreshProvider: ReservationBalanceRefreshProvider,
    private val reservationBalanceExtraDisplayMapper: ReservationBalanceExtraDisplayMapper,
    private val reservationBalanceRoomDisplayMapper: ReservationBalanceRoomDisplayMapper,
    private val reservationBalanceOtherDisplayMapper: ReservationBalanceOtherDisplayMapper,
    private val invoiceAddressCardMapper: InvoiceAddressCardMapper,
) {

    /**
     * The visible string comes from currencyMapper.format, while the accessible string is the raw
     * number followed by the currency symbol. With a null currency, both strings fall back to
     * Float.toString, so 12.5f shows as "12.5" in both.
     */
    private fun formatPriceWithCurrency(price: Float, currency: String?): Price {
        val displayPrice = currency?.let { currencyMapper.format(price.toDouble(), it) } ?: price.toString()
        val accessibleDisplayPrice = currency?.let {
            "$price ${currencyMapper.currencySymbol(it)}"
        } ?: price.toString()

        return Price(displayPrice, accessibleDisplayPrice)
    }

    private suspend fun resolveNextButtonLabel(
        detailedBalance: ReservationDetailedBalance,
        reservationStatus: ReservationStatus,
        isStepCompleted: Boolean,
        balanceType: BalanceType,
    ): String? = when {
        // The branch order decides the label. Checkout always gets its own next label, even when
        // money is due. A due amount beats the reserved-but-unfinished case. A null result means
        // no label is set. For example, CHECK_IN with an amount due and a completed step gives the
        // pay label.
        balanceType == BalanceType.CHECKOUT -> translate.translate("checkout_details.next_button")
        detailedBalance.hasAmountDue() -> translate.translate("open_balance.button_pay")
        reservationStatus == ReservationStatus.RESERVED && isStepCompleted.not() -> {
            translate.translate("open_balance.button_next")
        }
        else -> null
    }

    /**
     * Each null argument drops its row. The rows that remain keep the order total, already paid,
     * pending, to be paid.
     */
    private suspend fun mapBottomLineItems(
        currency: String?,
        totalPrice: Float?,
        totalPaid: Float?,
        totalPending: Float?,
        toPaid: Float?,
    ): List<BalanceListItem> =
        buildList {
            totalPrice?.let {
                add(
                    ItemRow(
                        formatPriceWithCurrency(it, currency),
                        translate.translate("open_balance.total"),
                        null,
                    )
                )
            }

            // Already paid goes through formatSignedPrice, so a positive payment shows as a
            // deduction from the total.
            totalPaid?.let {
                add(
                    ItemRow(
                        formatSignedPrice(
                            priceInFloat = it,
                            currency = currency,
                        ),
                        translate.translate("open_balance.already_paid"),
                    )
                )
            }

            // This row appears only when pending is above zero and a currency is known. It is
            // wrapped in PendingItem rather than added as a plain row.
            totalPending?.let {
                formatPendingAmount(it, currency)?.let { display ->
                    add(
                        PendingItem(
                            ItemRow(
                                display,
                                translate.translate("open_balance.pending"),
                            )
                        )
                    )
                }
            }

            // Nothing clamps this value, so it can be negative. For example, total 100, paid 80
            // and pending 30 give -10. It is the only bottom row styled bold.
            toPaid?.let {
                add(
                    ItemRow(
                        price = formatPriceWithCurrency(it, currency),
                        description = translate.translate("open_balance.to_be_paid"),
                        style = PriceStyle.BOLD,
                    )
                )
            }
        }

    // A positive amount is shown as a deduction, prefixed with a minus sign.
    private fun formatSignedPrice(
        priceInFloat: Float,
        currency: String?,
    ): Price {
        // Zero and negative amounts get no added sign, so a negative value appears exactly as the
        // formatter renders it.
        val sign = if (priceInFloat > 0f) "-" else ""

        // The sign is added to both strings, so screen readers hear the same deduction that is
        // shown on screen.
        return formatPriceWithCurrency(priceInFloat, currency).let { price ->
            price.copy(
                value = sign + price.value,
                accessibleValue = sign + price.accessibleValue,
            )
        }
    }

    /**
     * Returns null for zero or negative amounts and for a missing currency, and the caller then
     * skips the row. Unlike formatPriceWithCurrency, this has no fallback when the currency is
     * null.
     */
    private fun formatPendingAmount(totalPending: Float, currency: String?): Price? {
        if (totalPending <= 0f) return null
        return currency?.let {
            Price(
                value = "- ${currencyMapper.format(totalPending.toDouble(), it)}",
                accessibleValue = "- $totalPending ${currencyMapper.currencySymbol(it)}",
            )
        }
    }

    /**
     * Gives no payment amount when the balance has no currency code. Otherwise the amount is the
     * open balance, and the guarantee flag is passed through unchanged.
     */
    private fun mapGuarantee(
        detailedBalance: ReservationDetailedBalance,
        reservation: ReservationDetails,
        totalPending: Float,
        shouldGuarantee: Boolean,
    ): PaymentAmount? = detailedBalance.currencyCode?.let { currency ->
        PaymentAmount(
            reservationDetails = reservation,
            amount = calculateOpenBalance(
                totalPrice = detailedBalance.totalPrice,
                pricePaid = detailedBalance.pricePaid,
                pendingPayment = totalPending,
            ),
            currencyCode = currency,
            isGuarantee = shouldGuarantee,
        )
    }

    /**
     * Both conditions must hold: the reservation is RESERVED or IN_HOUSE, and its primary guest's
     * email equals the profile email.
     */
    private fun isOwnActiveReservation(
        reservation: ReservationDetails,
        userProfile: UserProfile,
    ): Boolean = reservation.reservation.hasStatusIn(
        ReservationStatus.RESERVED,
        ReservationStatus.IN_HOUSE
    ) &&
        reservation.primaryGuest.email == userProfile.email

    /**
     * Example: total 200, paid 50 and pending 30 give an open balance of 120.
     */
    private fun calculateOpenBalance(totalPrice: Float, pricePaid: Float, pendingPayment: Float) =
        totalPrice - pricePaid - pendingPayment

    /**
     * Builds the breakdown list. The pending amount is used twice here: it gets its own row and it
     * is subtracted in the "to be paid" row.
     */
    suspend fun mapBalanceBox(balance: ReservationDetailedBalance): ReservationBalanceBoxDisplay {
        val roomSection =
            reservationBalanceRoomDisplayMapper.mapSection(
                items = balance.bookingPriceDetails,
                bookingTaxes = balance.bookingTaxes,
                currencyCode = balance.currencyCode,
            )

        val extraSection =
            reservationBalanceExtraDisplayMapper.mapSection(
                items = balance.extrasPriceDetails,
                currency = balance.currencyCode,
            )

        val otherSection =
            reservationBalanceOtherDisplayMapper.mapSection(
                items = balance.otherPriceDetails,
                currencyCode = balance.currencyCode,
            )

        val bottomLines = mapBottomLineItems(
            currency = balance.currencyCode,
            totalPrice = balance.totalPrice,
            totalPaid = balance.pricePaid,
            toPaid = calculateOpenBalance(
                balance.totalPrice,
                balance.pricePaid,
                balance.totalPending,
            ),
            totalPending = balance.totalPending,
        )

        // Any section mapper may return null, and listOfNotNull drops it. The order is room,
        // extras, other, followed by the bottom rows.
        val items = listOfNotNull(roomSection, extraSection, otherSection) + bottomLines

        return ReservationBalanceBoxDisplay(
            title = translate.translate("open_balance.info.title"),
            items = items,
        )
    }

    suspend fun mapInvoiceAddress(
        details: ReservationDetails,
        userProfile: UserProfile,
        invoiceAddress: RalbelorInvoiceAddress,
    ): BookerCardModel? {
        // The invoice card only appears for the signed-in user's own reserved or in-house
        // reservation. Every other case returns null before either card mapper is called.
        if (!isOwnActiveReservation(details, userProfile)) return null

        // This `when` covers every identifier type, so a new type must be handled here. The passed
        // invoice address is used only for Ralbelor; Amadeus builds the card from the profile.
        // Either mapper may return null, which yields no card.
        return when (details.reservation.identifier) {
            is ReservationID.Ralbelor -> invoiceAddressCardMapper.mapRalbelor(details, invoiceAddress)
            is ReservationID.Amadeus -> invoiceAddressCardMapper.mapAmadeus(details, userProfile)
        }?.cardDisplay
    }

    suspend fun mapToDisplay(
        type: BalanceType,
        balance: ReservationDetailedBalance,
        reservationDetails: ReservationDetails,
        invoiceAddress: RalbelorInvoiceAddress,
        userProfile: UserProfile,
        isStepCompleted: Boolean,
        onContinueClicked: (shouldGuarantee: Boolean) -> Unit,
    ): BalanceBoxState.Loaded {
        // Computed once and captured by onContinueClicked below, so the callback receives the value from
        // mapping time, not a later reservation state.
        val shouldGuarantee = reservationDetails.isGuaranteed().not()
        // The amount is null when the balance has no currency code. The checkout notice condition
        // below relies on that case.
        val amount =
            mapGuarantee(
                balance,
                reservationDetails,
                balance.totalPending,
                shouldGuarantee,
            )
        // The suspend calls in these arguments run in the order they are written, each finishing
        // before the next starts.
        return BalanceBoxState.Loaded(
            title =
                if (type == BalanceType.CHECKOUT) {
                    translate.translate("checkout_details.title")
                } else {
                    translate.translate("open_balance.title")
                },
            paymentSuccessDestination = when (type) {
                BalanceType.CHECK_IN -> PaymentSuccessDestination.CHECKIN_FLOW_WITH_STEPS
                BalanceType.RESERVATION_DETAILS_OVERVIEW -> PaymentSuccessDestination.CHECKIN_FLOW
                BalanceType.CHECKOUT -> PaymentSuccessDestination.CHECKOUT_SUCCESS
            },
            paymentAmount = amount,
            continueButtonText = resolveNextButtonLabel(
                detailedBalance = balance,
                reservationStatus = reservationDetails.reservation.status,
                isStepCompleted = isStepCompleted,
                balanceType = type,
            ),
            continueButtonAccessibilityAction = translate.translate("accessibility.open_balance.next_action"),
            refreshData = reservationBalanceRefreshProvider.provide(),
            breakdownItems = mapBalanceBox(balance),
            invoiceAddressCard = mapInvoiceAddress(
                details = reservationDetails,
                userProfile = userProfile,
                invoiceAddress = invoiceAddress,
            ),
            onContinueClicked = { onContinueClicked(shouldGuarantee) },
            hotel = reservationDetails.reservation.hotel,
            subtitle =
                when (type) {
                    // Only checkout shows a subtitle, its invoice subtitle.
                    BalanceType.CHECK_IN,
                    BalanceType.RESERVATION_DETAILS_OVERVIEW,
                    -> null
                    BalanceType.CHECKOUT -> translate.translate("checkout_details.invoice_subtitle")
                },
            textNotice =
                when (type) {
                    // Only checkout can show a notice.
                    BalanceType.CHECK_IN,
                    BalanceType.RESERVATION_DETAILS_OVERVIEW,
                    -> null

                    // The guarantee notice is shown only when nothing is left to pay.
                    BalanceType.CHECKOUT ->
                        if ((amount == null || amount.amount <= 0f) && shouldGuarantee) {
                            TextNotice(
                                Emoji.WARNING.emoji,
                                null,
                                translate.translate("checkout_details.guarantee_notice"),
                            )
                        } else {
                            null
                        }
                },
        )
    }

    /**
     * Builds the date-change summary. It has no title, no payment amount, no button text and a
     * no-op continue action, and returns with the BACK destination. The rows are the previous
     * total struck through, the new total, a change fee that is always zero, a divider, then
     * already paid and to be paid. Example: previous total 300, new total 350, paid 300 and
     * pending 0 show paid as "-300" and to be paid as 50.
     */
    suspend fun mapToModificationDisplay(
        balance: ReservationDetailedBalance,
        modifications: CalculatedModifications,
    ) = BalanceBoxState.Loaded(
        title = null,
        paymentSuccessDestination = PaymentSuccessDestination.BACK,
        paymentAmount = null,
        continueButtonText = null,
        continueButtonAccessibilityAction = null,
        textNotice = null,
        breakdownItems = ReservationBalanceBoxDisplay(
            items = listOf(
                ItemRow(
                    formatPriceWithCurrency(
                        price = balance.totalPrice,
                        currency = balance.currencyCode,
                    ),
                    translate.translate("modify_booking.change_dates.confirmation.price_breakdown.previous_total"),
                    style = PriceStyle.STRIKETHROUGH,
                ),
                ItemRow(
                    formatPriceWithCurrency(
                        price = modifications.newTotalGrossAmount.toFloat(),
                        currency = balance.currencyCode,
                    ),
                    translate.translate("modify_booking.change_dates.confirmation.price_breakdown.new_total"),
                ),
                ItemRow(
                    formatPriceWithCurrency(
                        price = 0f,
                        currency = balance.currencyCode,
                    ),
                    translate.translate("modify_booking.change_dates.confirmation.price_breakdown.change_fee"),
                ),
                Divider,
            ) + mapBottomLineItems(
                currency = balance.currencyCode,
                totalPrice = null,
                totalPaid = balance.pricePaid,
                toPaid = calculateOpenBalance(
                    totalPrice = modifications.newTotalGrossAmount.toFloat(),
                    pricePaid = balance.pricePaid,
                    pendingPayment = balance.totalPending,
                ),
                totalPending = null,
            ),
            title = translate.translate("modify_booking.change_dates.confirmation.price_breakdown.title"),
        ),
        refreshData = reservationBalanceRefreshProvider.provide(),
        invoiceAddressCard = null,
        onContinueClicked = {},
        hotel = null,
        subtitle = null,
    )

    private companion object
}
