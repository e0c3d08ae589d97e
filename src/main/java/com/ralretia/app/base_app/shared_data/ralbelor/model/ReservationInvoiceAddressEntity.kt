/*
 * Groups a default folio ID with a debitor and its update data, all of them required.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationInvoiceAddressEntity(
    val defaultFolioID: String,
    val debitor: ReservationInvoiceAddressDebitorEntity,
    val debitorUpdate: ReservationInvoiceAddressDebitorDataEntity
)
