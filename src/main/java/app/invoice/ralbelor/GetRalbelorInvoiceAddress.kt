/*
 * Fetches the invoice address for a reservation by first looking the reservation up for its
 * status, then passing the ID and that status to the invoice repository. Looking up the status
 * never stops the fetch. A failed reservation lookup falls back to UNKNOWN, and so does a failed
 * attempt to read the status.
 */
package app.invoice.ralbelor

import app.checkin4.Reservation
import app.reservation.usecase2.GetReservation
import app.tresult.TResult
import app.tresult.of
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import invoice.RalbelorInvoiceRepository

class GetRalbelorInvoiceAddress(
    private val ralbelorInvoiceRepository: RalbelorInvoiceRepository,
    private val getReservation: GetReservation,
) {
    /**
     * Only Ralbelor IDs reach the repository; Amadeus IDs always fail with
     * UnsupportedOperationException.
     */
    suspend operator fun invoke(reservationId: ReservationID): TResult<RalbelorInvoiceAddress> {
        when (reservationId) {
            is ReservationID.Ralbelor -> {
                val reservationResult = getReservation.getReservation(reservationId)

                val reservationStatus =
                    when (reservationResult) {
                        is TResult.Failure -> {
                            // A failed reservation lookup is not passed on. The address is still
                            // fetched, with UNKNOWN as the status.
                            Reservation.ReservationStatus.UNKNOWN
                        }

                        is TResult.Success -> {
                            // The status is read through TResult.of. Whenever that yields a
                            // Failure, UNKNOWN is used here as well.
                            when (val statusResult = TResult.of { reservationResult.value.status }) {
                                is TResult.Failure -> Reservation.ReservationStatus.UNKNOWN
                                is TResult.Success -> statusResult.value
                            }
                        }
                    }

                // The repository's result, success or failure, is returned unchanged as the result
                // of the whole call.
                return ralbelorInvoiceRepository.fetchInvoiceAddress(
                    id = reservationId,
                    status = reservationStatus,
                )
            }

            is ReservationID.Amadeus -> {
                return TResult.failure(UnsupportedOperationException())
            }
        }
    }
}
