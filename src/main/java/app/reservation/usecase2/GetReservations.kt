/*
 * Turns the loaded reservation overviews into one flat list of their reservations, keeping the
 * given caching strategy. fetchReservations is only another name for invoke.
 */
package app.reservation.usecase2

import app.checkin4.Reservation
import app.tresult.TResult
import app.tresult.map
import cache.CachingStrategy

class GetReservations(
    private val getReservationOverviews: GetReservationOverviews,
) {
    /**
     * A failure from loading the overviews is passed on by map, and only successful results are
     * flattened.
     */
    suspend operator fun invoke(
        strategy: CachingStrategy = CachingStrategy.OfflineFirst,
    ): TResult<List<Reservation>> =
        getReservationOverviews(strategy).map { reservationOverviews ->
            reservationOverviews.flatMap { it.reservations }
        }

    /** The name under which most callers run this use case. */
    suspend fun fetchReservations(strategy: CachingStrategy = CachingStrategy.OfflineFirst) = invoke(strategy)
}
