/*
 * Wraps one non-null debitor with the updateInProfile flag as a request.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationInvoiceFolioAddressRequestEntity(
    val debitor: ReservationInvoiceFolioAddressDebitorRequestEntity,
    val updateInProfile: Boolean,
)
