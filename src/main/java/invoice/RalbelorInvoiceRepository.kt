/*
 * Declares suspend operations for fetching an invoice number and for reading or updating the
 * invoice address, each wrapping its outcome in a TResult.
 */
package invoice

import app.checkin4.Reservation.ReservationStatus
import app.tresult.TResult
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.ReservationID

interface RalbelorInvoiceRepository {
    suspend fun fetchInvoiceNumber(id: String): TResult<String>
    /**
     * Success carries only Unit, so callers learn nothing about the stored address beyond whether
     * the update worked.
     */
    suspend fun updateInvoiceAddress(
        address: RalbelorInvoiceAddress,
        updateInProfile: Boolean
    ): TResult<Unit>

    /**
     * The lookup needs the reservation status as well as the Ralbelor ID.
     */
    suspend fun fetchInvoiceAddress(
        id: ReservationID.Ralbelor,
        status: ReservationStatus
    ): TResult<RalbelorInvoiceAddress>
}
