/*
 * Converts a stored subscription invoice record into the domain invoice. The status text is
 * translated by mapStatus, a missing balance or total becomes zero through orZero, and optional
 * timestamps are parsed with one fixed offset pattern. Since mapStatus throws on unknown text, one
 * bad record fails the whole conversion.
 */
package cm

import com.ralretia.app.base_app.shared_data.peltator.model.SubscriptionInvoiceEntity
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import app.subscription.domain.InvoiceStatus
import app.subscription.domain.SubscriptionInvoice
import app.common.extension.orZero

class SubscriptionInvoiceMapper {

    /**
     * Matching is exact and case-sensitive, so "pastDue" maps to DUE and "PAID" fails; a null
     * status falls to else and throws IllegalArgumentException.
     */
    private fun mapStatus(status: String?) = when (status) {
        "open" -> InvoiceStatus.OPEN
        "paid" -> InvoiceStatus.PAID
        "voided" -> InvoiceStatus.VOIDED
        "pastDue" -> InvoiceStatus.DUE
        "failed" -> InvoiceStatus.FAILED
        "pending" -> InvoiceStatus.PENDING
        "processing" -> InvoiceStatus.PROCESSING
        "closed" -> InvoiceStatus.CLOSED
        else -> throw IllegalArgumentException("No subscription invoice status found for $status.")
    }

    fun toInvoice(entity: SubscriptionInvoiceEntity): SubscriptionInvoice {
        // The pattern needs whole seconds and an offset such as Z or +02:00, so text with
        // fractional seconds or no offset makes parse throw DateTimeParseException.
        val simpleDateTimeParser = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        return SubscriptionInvoice(
            id = entity.id,
            number = entity.number,
            status = mapStatus(entity.status),
            balance = entity.balance.orZero(),
            total = entity.total.orZero(),
            currencyCode = entity.currency,
            createdAt = entity.createdAt?.let { ZonedDateTime.parse(it, simpleDateTimeParser) },
            dueAt = entity.dueAt?.let { ZonedDateTime.parse(it, simpleDateTimeParser) },
            pdfUrl = entity.pdfUrl
        )
    }

    companion object
}
