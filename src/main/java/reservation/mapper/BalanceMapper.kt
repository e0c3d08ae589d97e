/*
 * Turns a reservation balance response into a ReservationDetailedBalance for display. mapBalance
 * reads the first folio's charges and sorts them into separate buckets in a fixed sequence. Each
 * bucket is removed from a working list before the next filter runs, so that sequence decides
 * where a charge lands. Taxes, room charges and services are grouped and collapsed by sumCharges,
 * and whatever is left is mapped line by line by mapCharge. Totals come from the reservation
 * details' price and pending amounts from the payment sessions.
 */
package reservation.mapper

import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationBalanceChargeEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationBalanceEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationBalanceFolioBalanceEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationPaymentStatusSessionEntity
import app.common.extension.floatOrZero
import app.date.DateParser
import app.payment.model.PaymentAmount
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetailedPrice
import app.checkin4.ReservationDetails

class BalanceMapper(private val ralbelorDateMapper: DateParser) {

    /**
     * Returns null when the folio payment has no amount, so mapBalance drops it through
     * mapNotNull.
     */
    private fun mapPayment(
        details: ReservationDetails,
        amountEntity: ReservationBalanceFolioBalanceEntity?
    ): PaymentAmount? =
        amountEntity?.let {
            PaymentAmount(
                reservationDetails = details,
                amount = amountEntity.amount.toFloat(),
                currencyCode = amountEntity.currency
            )
        }

    /**
     * Maps one leftover charge unchanged: the service type becomes the billing group, the charge
     * name the description and the quantity the amount.
     */
    private fun mapCharge(charge: ReservationBalanceChargeEntity): ReservationDetailedPrice =
        with(charge) {
            ReservationDetailedPrice(
                price = amount.grossAmount.toFloat(),
                billingGroupName = serviceType,
                description = name,
                date = ralbelorDateMapper.parseLocalDate(serviceDate).atStartOfDay(),
                amount = quantity
            )
        }

    /**
     * Collapses a group into one line. The price sums the gross amounts and the amount sums the
     * quantities, while the name and date come from the first charge only. For example, city tax
     * charges of 2.00 and 3.00 with quantity 1 each become one line priced 5.00 with amount 2.
     */
    private fun sumCharges(charges: List<ReservationBalanceChargeEntity>): ReservationDetailedPrice? =
        charges.firstOrNull()?.let { ref ->
            ReservationDetailedPrice(
                price = charges.sumOf { charge -> charge.amount.grossAmount }.toFloat(),
                billingGroupName = ref.name,
                description = null,
                date = ralbelorDateMapper.parseLocalDate(ref.serviceDate).atStartOfDay(),
                amount = charges.sumOf { charge -> charge.quantity }
            )
        }

    fun mapBalance(
        entities: ReservationBalanceEntity,
        pendingPayments: List<ReservationPaymentStatusSessionEntity>,
        reservationDetails: ReservationDetails
    ): ReservationDetailedBalance {
        // Only the first folio is read; with no folios every summary is empty and payments are
        // null.
        val folio = entities.folios.firstOrNull()
        val charges = (folio?.charges ?: listOf()).toMutableList()
        val taxes = charges.filter { charge ->
            charge.type == "tax" || charge.serviceType == "cityTax"
        }
        // Taxes leave the working list first, so a tax-typed charge whose service type is
        // accommodation is never also counted as a room charge.
        charges.removeAll(taxes)
        val taxSummary = taxes.groupBy { tax ->
            tax.serviceType
        }.mapNotNull { group ->
            sumCharges(group.value)
        }.sortedWith(TaxSummaryComparator())

        // Not-included and not extra room charges
        val accommodationsNonIncluded = charges.filter { charge ->
            charge.serviceType == "accommodation"
                && charge.type != "extraService"
                && charge.type != "includedService"
        }
        charges.removeAll(accommodationsNonIncluded)
        // One line per service date, so several room charges on the same night sum into one entry.
        val accommodationSummary = accommodationsNonIncluded.groupBy { charge ->
            charge.serviceDate
        }.mapNotNull { group ->
            sumCharges(group.value)
        }.sortedWith(AccommodationSummaryComparator())

        // Services without a sub-account
        val nonIncludedServices = charges.filter { charge ->
            (charge.type == "extraService" || charge.type == "includedService")
                && charge.subAccountId == null
        }
        charges.removeAll(nonIncludedServices)
        // Grouped by name only, so separate charges sharing a name merge into one line.
        val serviceSummary = nonIncludedServices.groupBy { s ->
            s.name
        }.mapNotNull { s -> sumCharges(s.value) }

        // Remaining services, grouped per sub-account and name
        val includedServices = charges.filter { charge ->
            charge.type == "extraService" || charge.type == "includedService"
        }
        charges.removeAll(includedServices)
        val includedServicesSummary = includedServices.groupBy { charge ->
            Pair(charge.subAccountId, charge.name)
        }.mapNotNull { s ->
            sumCharges(s.value)
        }
        // sortedWith is stable, so lines on the same date keep the sub-account lines ahead of the
        // unattached ones.
        val chargeSummary = (includedServicesSummary + serviceSummary)
            .sortedWith(ChargeSummaryComparator())

        val total = reservationDetails.price?.total?.toFloat().floatOrZero()
        // Total minus the amount still to be paid, passed on as pricePaid; for example, a total of
        // 200 with 50 to be paid gives 150.
        val outstanding: Float = total - reservationDetails.price?.toBePaid?.toFloat().floatOrZero()
        val currency = reservationDetails.price?.currency
        val pending = pendingPayments.sumOf { payment -> payment.totalGrossAmount.amount }

        val reservationCharges = charges.map { charge -> mapCharge(charge) }
        val reservationCredits = listOf<ReservationDetailedPrice>()
        // Null when there is no folio.
        val reservationPayments = folio?.payments?.mapNotNull { payment ->
            mapPayment(reservationDetails, payment.amount)
        }

        return ReservationDetailedBalance(
            totalPrice = total,
            pricePaid = outstanding,
            totalPending = pending.toFloat(),
            currencyCode = currency,
            bookingTaxes = taxSummary,
            bookingPriceDetails = accommodationSummary,
            extrasPriceDetails = chargeSummary,
            otherPriceDetails = reservationCharges,
            simplePriceDetails = reservationCredits,
            payments = reservationPayments,
            areExtrasPaid = true
        )
    }

    /**
     * Orders by summary date, which sumCharges takes from each group's first charge.
     */
    class TaxSummaryComparator : Comparator<ReservationDetailedPrice> {
        override fun compare(a: ReservationDetailedPrice, b: ReservationDetailedPrice) =
            a.date.compareTo(b.date)
    }

    class AccommodationSummaryComparator : Comparator<ReservationDetailedPrice> {
        override fun compare(a: ReservationDetailedPrice, b: ReservationDetailedPrice) =
            a.date.compareTo(b.date)
    }

    class ChargeSummaryComparator : Comparator<ReservationDetailedPrice> {
        override fun compare(a: ReservationDetailedPrice, b: ReservationDetailedPrice) =
            a.date.compareTo(b.date)
    }

    companion object
}
