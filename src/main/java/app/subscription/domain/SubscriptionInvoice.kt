/*
 * Describes one invoice with its status, balance and total in a currency; its dates and PDF link
 * may be null.
 */
package app.subscription.domain

import java.time.ZonedDateTime

data class SubscriptionInvoice(
    val id: String,
    val number: String,
    val status: InvoiceStatus,
    val balance: Double,
    val total: Double,
    val currencyCode: String,
    val createdAt: ZonedDateTime?,
    val dueAt: ZonedDateTime?,
    val pdfUrl: String?,
)
