/*
 * Bundles a reservation's details with its balance and invoice address, either of which may be
 * null.
 */
package app.checkin.flow

import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress

data class ReservationData(
    val reservation: ReservationDetails,
    val balance: ReservationDetailedBalance?,
    val invoiceAddress: RalbelorInvoiceAddress?
)
