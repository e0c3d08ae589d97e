/*
 * Finds the most recent past stay at one hotel and loads its details. Reservations are fetched
 * with the caching strategy and sorted latest check-out first. The first HISTORY entry whose hotel
 * id matches is then taken.
 */
package app.reservation.usecase2

import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.getOrThrow
import app.tresult.safeRunAsync
import cache.CachingStrategy

class GetPreviousReservation(
    private val getReservations: GetReservations,
    private val getReservationDetails: GetReservationDetails,
) {
    suspend operator fun invoke(
        hotelId: String,
        cachingStrategy: CachingStrategy = CachingStrategy.OfflineFirst,
    ): TResult<ReservationDetails> {
        return TResult.safeRunAsync {
            getReservations.fetchReservations(cachingStrategy)
                .flatMap { reservationList ->
                    TResult.safeRunAsync {
                        // Sorting before find makes the first match the latest stay: check-outs on
                        // days 3 and 9 sort as 9, 3, so day 9 is chosen. If nothing matches, the
                        // result is null and the trailing !! throws.
                        reservationList
                            .sortedWith(ReservationDateComparator())
                            .find { hotel ->
                                hotel.hotel.id == hotelId &&
                                        hotel.status == Reservation.ReservationStatus.HISTORY
                            }
                            ?.let { getReservationDetails.getReservationDetails(it.identifier, cachingStrategy).getOrThrow() }!!
                    }
                }.getOrThrow()
        }
    }
}
