/*
 * Request payload whose reservation id is null unless one is given at construction.
 */
package com.ralretia.app.base_app.shared_data.invoice.model

data class InvoiceRequestEntity(
    val ReservationId: Long? = null
)
