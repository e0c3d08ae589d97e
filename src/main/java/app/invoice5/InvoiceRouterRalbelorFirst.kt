package app.invoice5

import app.tresult.TResult
import app.tresult.mapCatching
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import inbox4.InboxMessageSource
import invoice.RalbelorInvoiceRepository

/**
 * Routes invoice fetch requests to the appropriate repository based on the reservation ID variant.
 *
 * - [ReservationID.Ralbelor]: fetches from [RalbelorInvoiceRepository].
 * - [ReservationID.Amadeus]: fetches the message subject from [InboxMessageSource].
 */
class InvoiceRouterRalbelorFirst(
    private val ralbelorInvoiceRepository: RalbelorInvoiceRepository,
    private val amadeusInvoiceRepository: InboxMessageSource
) {

    /**
     * Differs from InvoiceRouter only for Amadeus IDs, which return the message subject rather
     * than the body. Constructor parameters are in the opposite order.
     */
    suspend fun fetchInvoice(reservationId: ReservationID): TResult<String> {
        return when (reservationId) {
            is ReservationID.Ralbelor -> ralbelorInvoiceRepository.fetchInvoiceNumber(reservationId.id)
            is ReservationID.Amadeus -> amadeusInvoiceRepository.loadMessageSubject(reservationId.id).mapCatching { checkNotNull(it) }
        }
    }
    
}
