/*
 * Holds one invoice record; only id, number and currency are non-null, amounts are Double and
 * dates are kept as strings.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class SubscriptionInvoiceEntity(
    val id: String,
    val number: String,
    val status: String?,
    val balance: Double?,
    val total: Double?,
    val currency: String,
    val createdAt: String?,
    val dueAt: String?,
    val pdfUrl: String?,
)
