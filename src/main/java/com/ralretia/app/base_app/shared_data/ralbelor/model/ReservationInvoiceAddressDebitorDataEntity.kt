/*
 * Wraps one nullable flag, so absent, true and false stay distinct.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationInvoiceAddressDebitorDataEntity(
    val isAllowed: Boolean?
)
