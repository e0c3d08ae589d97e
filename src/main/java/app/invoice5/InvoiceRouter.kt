package app.invoice5

import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import inbox4.InboxMessageSource
import invoice.RalbelorInvoiceRepository

/**
 * Routes invoice fetch requests to the appropriate repository based on the reservation ID variant.
 *
 * - [ReservationID.Ralbelor]: fetches from [RalbelorInvoiceRepository].
 * - [ReservationID.Amadeus]: fetches from [InboxMessageSource].
 */
class InvoiceRouter(
    private val amadeusInvoiceRepository: InboxMessageSource,
    private val ralbelorInvoiceRepository: RalbelorInvoiceRepository
) {

    /**
     * Ralbelor IDs yield the invoice number and Amadeus IDs the inbox message body, both as
     * TResult<String>, so callers cannot tell which kind came back.
     */
    suspend fun fetchInvoice(reservationId: ReservationID): TResult<String> {
        return when (reservationId) {
            is ReservationID.Ralbelor -> ralbelorInvoiceRepository.fetchInvoiceNumber(reservationId.id)
            is ReservationID.Amadeus -> amadeusInvoiceRepository.loadMessageBody(reservationId.id)
        }
    }
}
