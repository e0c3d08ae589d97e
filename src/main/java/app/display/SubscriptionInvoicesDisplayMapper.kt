/*
 * Turns subscription, customer-address and invoice domain data into the display state of the
 * invoices screen, translating every label through Translate. map builds the content state from a
 * header with back-button accessibility data and a title, an address block whose edit button
 * depends on the next charge, and one box per invoice. Each box carries formatted dates, a status
 * colour and label, a total prefixed with a cached currency symbol, and a download event. mapError
 * wraps the full-screen error mapper's output, and emptyState hands off to InvoiceProvider. The
 * private helpers are used only inside map's per-invoice mapping.
 */
package app.display

import app.accessibility.AccessibilityDataMapper
import app.currency.CurrencySymbolCache
import app.dialog.DialogType
import app.error.FullScreenErrorDisplayMapper
import app.invoice2.InvoiceProvider
import app.subscription.domain.InvoiceStatus
import app.subscription.domain.Subscription
import app.subscription.domain.SubscriptionCustomerDetails
import app.subscription.domain.SubscriptionInvoice
import app.theme2.AppPalette
import androidx.compose.ui.graphics.Color
import app.translate.Translate
import billing.invoices.InvoiceEvent
import billing.invoices.InvoicesScreenState
import billing.invoices.SubscriptionInvoiceAddressDisplay
import billing.invoices.SubscriptionInvoiceBoxDisplay
import billing.invoices.SubscriptionInvoicesButtonDisplay
import java.time.ZonedDateTime
import locale.LocalizedDateTimeFormatter

class SubscriptionInvoicesDisplayMapper(
    private val translate: Translate,
    private val errorMapper: FullScreenErrorDisplayMapper,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
    private val accessibilityDataMapper: AccessibilityDataMapper,
    private val currencySymbolCache: CurrencySymbolCache,

) {
    /**
     * Maps subscription invoices into invoices screen content.
     */
    suspend fun map(
        customerDetails: SubscriptionCustomerDetails?,
        subscription: Subscription?,
        invoices: List<SubscriptionInvoice>,
    ): InvoicesScreenState {
        // A null subscription or a missing next charge makes this null, and the edit button below
        // is then dropped.
        val nextCharge = subscription?.nextCharge
        val back = accessibilityDataMapper.mapBackButton()
        val title = translate.translate("my_ralretia_plus.invoice.title")

        // With null customer details every address line becomes an empty string, so the block is
        // still built and shows only its header.
        val address = SubscriptionInvoiceAddressDisplay(
            header = translate.translate("my_ralretia_plus.invoice.address.title"),
            street = customerDetails?.street.orEmpty(),
            city = customerDetails?.city.orEmpty(),
            country = customerDetails?.country?.name.orEmpty(),
            // The edit button is always built but only shown when the next charge is in the future
            edit = SubscriptionInvoicesButtonDisplay(
                label = translate.translate("my_ralretia_plus.invoice.address.edit"),
                event = InvoiceEvent.EditAddress,
            ).takeIf { nextCharge?.isInFuture == true },

        )

        // Boxes keep the input order, one per invoice, and an empty list yields an empty box list
        // rather than another state. A missing creation or due date shows as a dash. The total is
        // the currency symbol followed directly by the total's string form, with no space between
        // them.
        val invoiceDisplays = invoices.map { invoice ->
            SubscriptionInvoiceBoxDisplay(
                id = invoice.id,

                numberLabel = translate.translate("my_ralretia_plus.invoice.invoice_number"),
                number = invoice.number,

                billedOnLabel = translate.translate("my_ralretia_plus.invoice.invoice_billed"),
                billedOn = invoice.createdAt?.let { mapDateTime(it) } ?: "-",

                dueOnLabel = translate.translate("my_ralretia_plus.invoice.invoice_due"),
                dueOn = invoice.dueAt?.let { mapDateTime(it) } ?: "-",

                statusLabel = translate.translate("my_ralretia_plus.invoice.invoice_status"),
                statusColor = toneForStatus(invoice.status),
                status = statusLabel(invoice.status),

                totalLabel = translate.translate("my_ralretia_plus.invoice.invoice_total"),

                total = "${currencySymbolCache.getSymbol(invoice.currencyCode)}${invoice.total}",

                download = SubscriptionInvoicesButtonDisplay(
                    label = translate.translate("my_ralretia_plus.invoice.invoice_download"),
                    event = InvoiceEvent.Download(invoice.id)
                )
            )
        }

        // Content is returned even when both the customer details and the subscription are null.
        return InvoicesScreenState.InvoicesContent(
            backButtonAccessibilityData = back,
            title = title,
            invoiceAddress = address,
            invoices = invoiceDisplays
        )
    }

    /**
     * Builds invoices error state.
     */
    suspend fun mapError(
        onRetry: () -> Unit,
        onBack: () -> Unit,
    ): InvoicesScreenState {
        // The back callback fills the error mapper's secondary slot.
        val errorDisplay = errorMapper.map(
            type = DialogType.DismissedDialogType,
            onPrimaryButtonClicked = onRetry,
            onSecondaryButtonClicked = onBack,
        )

        return InvoicesScreenState.InvoicesErrorState(
            errorDisplay = errorDisplay
        )
    }

    /**
     * Takes no inputs, so the whole state comes from InvoiceProvider.
     */
    fun emptyState(): InvoicesScreenState = InvoiceProvider.buildInvoiceState()

    private suspend fun mapDateTime(dateTime: ZonedDateTime): String {
        // The formatter is requested on every call, so an invoice with both dates asks for it
        // twice. The pattern gives an abbreviated month, a two-digit day and a four-digit year.
        val formatter = localizedDateTimeFormatter.ofPattern("MMM dd, yyyy")
        return formatter.format(dateTime)
    }

    /**
     * Statuses fall into three groups that share one colour each: paid, closed and voided;
     * pending, processing and open; due and failed. The when has no else branch, so adding a
     * status forces a new branch here and in statusLabel.
     */
    private fun toneForStatus(status: InvoiceStatus): Color {
        return when (status) {
            InvoiceStatus.PAID -> AppPalette.palette5
            InvoiceStatus.CLOSED -> AppPalette.palette5
            InvoiceStatus.VOIDED -> AppPalette.palette5

            InvoiceStatus.PENDING -> AppPalette.palette9
            InvoiceStatus.PROCESSING -> AppPalette.palette9
            InvoiceStatus.OPEN -> AppPalette.palette9

            InvoiceStatus.DUE -> AppPalette.palette3
            InvoiceStatus.FAILED -> AppPalette.palette3
        }
    }

    /**
     * Unlike the colours, each status has its own translation key, and only the chosen key is
     * translated.
     */
    private suspend fun statusLabel(status: InvoiceStatus): String {
        val key = when (status) {
            InvoiceStatus.PAID -> "my_ralretia_plus.invoice.status_paid"
            InvoiceStatus.CLOSED -> "my_ralretia_plus.invoice.status_closed"
            InvoiceStatus.VOIDED -> "my_ralretia_plus.invoice.status_voided"

            InvoiceStatus.PENDING -> "my_ralretia_plus.invoice.status_pending"
            InvoiceStatus.PROCESSING -> "my_ralretia_plus.invoice.status_processing"
            InvoiceStatus.OPEN -> "my_ralretia_plus.invoice.status_open"

            InvoiceStatus.DUE -> "my_ralretia_plus.invoice.status_due"
            InvoiceStatus.FAILED -> "my_ralretia_plus.invoice.status_failed"
        }
        return translate.translate(key)
    }

    companion object
}
