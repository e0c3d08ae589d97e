/*
 * Picks one reservation overview by id from the list loaded with the given caching strategy, and
 * any failure of that load is passed through map.
 */
package app.reservation.usecase2

import app.checkin4.ReservationOverview
import app.tresult.TResult
import app.tresult.map
import cache.CachingStrategy
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class GetReservationOverview(private val getReservationOverviews: GetReservationOverviews) {
    /**
     * first throws NoSuchElementException when no overview has overviewId.
     */
    suspend operator fun invoke(
        overviewId: ReservationID,
        strategy: CachingStrategy,
    ): TResult<ReservationOverview> =
        getReservationOverviews(strategy).map { reservationOverviews ->
            reservationOverviews.first { it.id == overviewId }
        }
}
