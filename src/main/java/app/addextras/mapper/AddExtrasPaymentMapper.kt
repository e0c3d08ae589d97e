/*
 * Builds the payment summary for the add-extras screen from a reservation's balance, its extras
 * and the guest's extra selections. map is the single entry point. It translates the label set
 * once into text, then computes the new total and the amount still owed. From these it builds the
 * primary price pairs, the secondary summary rows and the to-be-paid row. The add helpers append
 * into lists created by the build helpers, and the summary helpers read text, so they must run
 * only after map has set it.
 */
package app.addextras.mapper

import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.errors.IconRes
import app.tresult.getOrThrow
import app.translate.Translate
import app.ui.addextras.PaymentExtraText
import app.ui.addextras.toPaymentBuilder
import booking.addextras.AddExtrasExtraDisplay
import booking.addextras.AddExtrasPaymentDisplay
import booking.addextras.AddExtrasPaymentDisplaySecondaryItem
import app.logger.Logger as Logger2
import pricing.PriceCurrencyMapper

class AddExtrasPaymentMapper(
    private val translate: Translate,
    private val priceMapper: PriceCurrencyMapper
) {
    // Translated on the first map call and reused afterwards.
    private lateinit var text: PaymentExtraText

    private fun addPaidLine(
        lines: MutableList<AddExtrasPaymentDisplaySecondaryItem>,
        pricePaid: Float,
        reservationDetails: ReservationDetails,
    ) {
        // This row is always added, even when nothing was paid. A minus sign is prefixed only for
        // a positive amount, so 25 shows as "-" plus the formatted 25, while 0 shows unsigned.
        lines += AddExtrasPaymentDisplaySecondaryItem(
            description = text.paid,
            amount = pricePaid.let { "${ if (it > 0f) "-" else ""}${
                priceMapper.format(it.toDouble(), reservationDetails.price?.currency ?: "")
            }" }
        )
    }

    private fun addBalanceLines(
        lines: MutableList<Pair<String, String>>,
        reservationBalance: ReservationDetailedBalance,
    ) {
        lines.addAll(
            reservationBalance.simplePriceDetails.map {
                // Null group names become empty labels, and each amount uses the balance's own
                // currency code rather than the reservation price currency.
                it.billingGroupName.orEmpty() to priceMapper.format(
                    it.price.toDouble(),
                    reservationBalance.currencyCode.orEmpty()
                )
            }
        )
    }

    private fun addExtrasLines(
        lines: MutableList<Pair<String, String>>,
        extrasDisplay: List<AddExtrasExtraDisplay>,
    ) {
        // Only enabled extras reach buildDisplayPairs, which then keeps just the checked ones that
        // have a price.
        lines += extrasDisplay
            .filter { it.enabled }
            .let { buildDisplayPairs(it) }
    }

    private fun addPendingLine(
        lines: MutableList<AddExtrasPaymentDisplaySecondaryItem>,
        totalPending: Float,
        reservationDetails: ReservationDetails,
    ) {
        // Zero or negative pending amounts add no row, so the secondary list holds two or three
        // rows.
        if (totalPending > 0f) {
            lines += AddExtrasPaymentDisplaySecondaryItem(
                description = text.pending,
                amount = "-${priceMapper.format(totalPending.toDouble(), reservationDetails.price?.currency ?: "")}",
                iconId = IconRes.pendingIcon
            )
        }
    }

    private fun addTotalLine(
        lines: MutableList<AddExtrasPaymentDisplaySecondaryItem>,
        totalPrice: Double,
        reservationDetails: ReservationDetails,
    ) {
        Logger2.log("addextra addTotalLine start")
        lines += AddExtrasPaymentDisplaySecondaryItem(
            description = text.total,
            amount = priceMapper.format(totalPrice, reservationDetails.price?.currency ?: "")
        )
        Logger2.log("addextra addTotalLine end")
    }

    private suspend fun getTotalToBePaidLine(
        totalToBePaid: Double,
        reservationDetails: ReservationDetails,
    ) = AddExtrasPaymentDisplaySecondaryItem(
            description = translate.translate("checkin_extras.payment.total_to_be_paid"),
            amount = priceMapper.format(totalToBePaid, reservationDetails.price?.currency ?: "")
        )

    private fun getRemainingBalance(totalPrice: Double, balance: ReservationDetailedBalance) =
        (totalPrice - balance.pricePaid - balance.totalPending).takeIf { it > 0.0 } ?: 0.0

    private fun buildDisplayPairs(displays: List<AddExtrasExtraDisplay>) = displays
        .filter { it.check && !it.price.isNullOrEmpty() }
        .map { it.title to it.price!! }

    private fun buildBalanceAndExtrasPairs(
        reservationBalance: ReservationDetailedBalance,
        extrasDisplay: List<AddExtrasExtraDisplay>,
    ) = mutableListOf<Pair<String, String>>().apply {
        // Balance pairs come first and selected extras second, which is the order of the primary
        // list.
        addBalanceLines(this, reservationBalance)
        addExtrasLines(this, extrasDisplay)
    }

    private fun buildSummaryLines(
        reservationDetails: ReservationDetails,
        reservationBalance: ReservationDetailedBalance,
        total: Double,
    ) = mutableListOf<AddExtrasPaymentDisplaySecondaryItem>().apply {
        // The rows appear in the order total, paid, pending.
        addTotalLine(this, total, reservationDetails)
        addPaidLine(this, reservationBalance.pricePaid, reservationDetails)
        addPendingLine(this, reservationBalance.totalPending, reservationDetails)
    }

    internal suspend fun map(
        reservationDetails: ReservationDetails,
        reservationBalance: ReservationDetailedBalance,
        extrasDisplay: List<AddExtrasExtraDisplay>,
        modifiedExtras: Map<String, Boolean>,
        shouldShowGuarantee: Boolean
    ): AddExtrasPaymentDisplay {
        if (!::text.isInitialized) {
            // The labels are cached after the first successful translation. getOrThrow lets a
            // failure escape map and leaves text unset, so the next call tries again.
            text = translate.translateModel(PaymentExtraText().toPaymentBuilder()).getOrThrow() as PaymentExtraText
        }

        // The base reservation price plus the extras priced under the modified selection map, for
        // example 100 plus 20 gives 120.
        val total = reservationBalance.totalPrice + reservationDetails.totalExtrasPrice(modifiedExtras)
        val totalToBePaid = getRemainingBalance(total, reservationBalance)

        val balanceLines = buildBalanceAndExtrasPairs(
            reservationBalance = reservationBalance,
            extrasDisplay = extrasDisplay,
        )

        val secondaryLines = buildSummaryLines(reservationDetails, reservationBalance, total)
        // This row is translated on every call, unlike the cached labels.
        val tobepaid = getTotalToBePaidLine(totalToBePaid, reservationDetails)

        return AddExtrasPaymentDisplay(
            primary = balanceLines,
            secondary = secondaryLines,
            toBePaid = tobepaid,
            paymentRequired = totalToBePaid > 0.0,
            shouldGuarantee = shouldShowGuarantee
        )
    }
}
