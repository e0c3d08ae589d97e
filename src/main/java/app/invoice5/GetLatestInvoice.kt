package app.invoice5

import app.checkin4.Reservation
import app.reservation.usecase2.GetReservations
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.runCatching
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import inbox4.InboxMessageSource
import invoice.RalbelorInvoiceRepository

/**
 * Use case that fetches the invoice of the user's most recent past reservation.
 *
 * Filters reservations to only [Reservation.ReservationStatus.HISTORY] status,
 * then selects the one with the latest check-out date and fetches its invoice
 * from the repository matching its [ReservationID] variant.
 */
class GetLatestInvoice(
    private val amadeusInvoiceRepository: InboxMessageSource,
    private val ralbelorInvoiceRepository: RalbelorInvoiceRepository,
    private val getReservations: GetReservations
) {

    suspend operator fun invoke(): TResult<String> {
        // latestReservationId throws when no reservation has HISTORY status. It runs inside
        // runCatching so that case can come back as a Failure.
        val identifier = getReservations().flatMap { reservations ->
            TResult.runCatching { reservations.latestReservationId() }
        }
        // This is the same routing as InvoiceRouter.fetchInvoice, written inline, so a change to
        // one must be copied to the other.
        return when (identifier) {
            is TResult.Success<ReservationID> -> identifier.value.let { reservationID ->
                when (reservationID) {
                    is ReservationID.Ralbelor -> ralbelorInvoiceRepository.fetchInvoiceNumber(reservationID.id)
                    is ReservationID.Amadeus -> amadeusInvoiceRepository.loadMessageBody(reservationID.id)
                }
            }
            is TResult.Failure -> identifier
        }
    }

    /**
     * The !! fails when the filter leaves nothing. On equal checkOutDateNoTime values, maxByOrNull
     * keeps the first reservation in list order.
     */
    private fun List<Reservation>.latestReservationId(): ReservationID {
        return this
            .filter { it.status == Reservation.ReservationStatus.HISTORY }
            .maxByOrNull { it.checkOutDateNoTime }!!
            .identifier
    }

}
