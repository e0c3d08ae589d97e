/*
 * Wraps a list of invoices that is non-null but may be empty.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class SubscriptionInvoiceResponseEntity(
    val invoices: List<SubscriptionInvoiceEntity>
)
