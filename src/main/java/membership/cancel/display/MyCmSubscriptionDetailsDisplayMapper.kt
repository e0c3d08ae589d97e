/*
 * Builds the display model for a subscription details screen from domain data. Every visible text
 * comes from translate by key, dates go through mapDate, and prices go through
 * priceCurrencyMapper. map is the only public entry point and returns one
 * SubscriptionDetailsDisplay holding the membership rows, an invoice section, a payment section
 * and an optional cancel button. Optional rows and buttons are null when their domain data is
 * missing or the subscription's state rules them out. The class keeps no state between calls apart
 * from its three injected collaborators.
 */
package membership.cancel.display

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.subscription.details.SubscriptionButton
import app.subscription.details.SubscriptionDetailsAction
import app.subscription.details.SubscriptionDetailsDisplay
import app.subscription.details.SubscriptionInvoiceDisplay
import app.subscription.details.SubscriptionPaymentDisplay
import app.subscription.domain.Subscription
import app.subscription.domain.SubscriptionCustomerDetails
import app.subscription.domain.SubscriptionInvoice
import app.subscription.domain.SubscriptionPaymentDetails
import app.subscription.domain.isCurrent
import app.translate.Translate
import pricing.PriceCurrencyMapper
import java.time.LocalDate
import locale.LocalizedDateTimeFormatter

public class MyCmSubscriptionDetailsDisplayMapper(
    private val translate: Translate,
    private val priceCurrencyMapper: PriceCurrencyMapper,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter
) {

    /**
     * The formatter is built again on every call from the pattern "d MMMM y": the day number
     * without padding, the full month name, then the year.
     */
    private suspend fun mapDate(date: LocalDate): String {
        val formatter = localizedDateTimeFormatter.ofPattern("d MMMM y")
        return date.format(formatter)
    }

    public suspend fun map(
        customerDetails: SubscriptionCustomerDetails,
        subscription: Subscription,
        paymentDetails: SubscriptionPaymentDetails?,
        invoices: List<SubscriptionInvoice>
    ): SubscriptionDetailsDisplay {
        val header = translate.translate("my_ralretia_plus.membership_details.header")
        val statusLabel = translate.translate("my_ralretia_plus.membership_details.status_label")
        // The status text key ends with the subscription's stateCode, so each state needs its own
        // translation entry.
        val status = translate.translate("my_ralretia_plus.membership_details.status.${subscription.status.stateCode}")
        val nextPaymentLabel = translate.translate("my_ralretia_plus.membership_details.next_payment_label")
        val nextCharge = subscription.nextCharge
        // nextPayment is null when there is no nextCharge or when the charge has no date.
        // Otherwise the translation gets the formatted price for [PRICE] and the formatted date
        // for [DATE].
        val nextPayment = nextCharge?.nextChargeDate?.let { nextChargeDate ->
            translate.translate(
                "my_ralretia_plus.membership_details.next_payment",
                "[PRICE]" to priceCurrencyMapper.format(nextCharge.unitPrice, nextCharge.currencyCode),
                "[DATE]" to mapDate(nextChargeDate)
            )
        }
        val startDateLabel = translate.translate("my_ralretia_plus.membership_details.start_date_label")
        val startDate = mapDate(subscription.startDate)
        val endDateLabel = translate.translate("my_ralretia_plus.membership_details.end_date_label")
        val endDate = mapDate(subscription.endDate)
        val renewalLabel = translate.translate("my_ralretia_plus.membership_details.renewal_label")
        // When expiresDate is set, the row shows the renewal_end text with that date. When it is
        // null, the row shows the renewal_auto text using endDate instead.
        val renewal = subscription.expiresDate?.let { expiredDate ->
            translate.translate("my_ralretia_plus.membership_details.renewal_end", "[DATE]" to mapDate(expiredDate))
        } ?: translate.translate("my_ralretia_plus.membership_details.renewal_auto", "[DATE]" to mapDate(subscription.endDate))

        val accountHeader = translate.translate("my_ralretia_plus.account_details.title")
        val invoiceHeader = translate.translate("my_ralretia_plus.account_details.invoice_header")
        // Only a count of exactly 1 picks the singular key. Any other count, including 0, picks
        // the plural key; for example, 0 invoices gives the plural key with [AMOUNT] set to "0".
        val invoiceCount = "my_ralretia_plus.account_details.invoice_count"
            .let { key ->
                when (invoices.size) {
                    1 -> "$key.singular"
                    else -> "$key.plural"
                }
            }
            .let { translate.translate(it, "[AMOUNT]" to "${invoices.size}") }
        // joinToString separates entries with ", ". A missing country still adds an empty last
        // entry, so street "A" and city "B" give "A, B, ".
        val address = listOf(
            customerDetails.street,
            customerDetails.city,
            customerDetails.country?.name ?: ""
        ).joinToString()

        val invoiceDisplay = SubscriptionInvoiceDisplay(
            header = invoiceHeader,
            countLabel = invoiceCount,
            address = address,
            manageButton = SubscriptionButton(
                text = translate.translate("my_ralretia_plus.account_details.invoice_edit"),
                event = SubscriptionDetailsAction.ManageInvoices
            )
        )

        val paymentHeader = translate.translate("my_ralretia_plus.account_details.payment_header")
        // The edit button exists only when there is a next charge and that charge isInFuture.
        // return@let leaves the lambda with null and does not return from map.
        val editButton = subscription.nextCharge?.let { nextCharge ->
            if (!nextCharge.isInFuture) {
                return@let null
            }
            SubscriptionButton(
                text = translate.translate("my_ralretia_plus.account_details.payment_edit"),
                event = SubscriptionDetailsAction.EditPaymentMethod
            )
        }
        // method is null when there are no payment details. Otherwise it is the masked card number
        // in bold, then a space, then the holder's full name.
        val paymentMethod = paymentDetails?.let {
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(it.maskedCreditCardNumber) }
                append(" ")
                append(it.fullName)
            }
        }

        // loadingDropIn is always false in the model built here.
        val paymentDisplay = SubscriptionPaymentDisplay(
            header = paymentHeader,
            method = paymentMethod,
            loadingDropIn = false,
            editButton = editButton
        )

        // A cancel button is offered only while the status isCurrent. It carries the
        // subscription's cancelOption so the opened dialog receives it.
        val cancelButton = if (!subscription.status.isCurrent()) {
            null
        } else {
            SubscriptionButton(
                text = translate.translate("my_ralretia_plus.account_details.cancel"),
                event = SubscriptionDetailsAction.CancelDialogOpened(subscription.cancelOption)
            )
        }

        return SubscriptionDetailsDisplay(
            header = header,
            statusLabel = statusLabel,
            status = status,
            nextPaymentLabel = nextPaymentLabel,
            nextPayment = nextPayment,
            startDateLabel = startDateLabel,
            startDate = startDate,
            endDateLabel = endDateLabel,
            endDate = endDate,
            renewalLabel = renewalLabel,
            renewal = renewal,
            accountHeader = accountHeader,
            invoices = invoiceDisplay,
            paymentMethod = paymentDisplay,
            cancelButton = cancelButton
        )
    }

    companion object
}
