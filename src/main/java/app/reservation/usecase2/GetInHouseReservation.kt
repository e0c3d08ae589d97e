/*
 * Resolves the guest's current in-house stay as a Reservation. It loads reservation overviews
 * using the caching strategy, which defaults to offline-first, lets the selector pick the in-house
 * entry, and returns that entry's second component.
 */
package app.reservation.usecase2

import app.checkin4.Reservation
import app.stay.select.InHouseSelector
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.getOrThrow
import app.tresult.safeRun
import app.tresult.safeRunAsync
import cache.CachingStrategy

class GetInHouseReservation(
    private val getInHouseReservationState: InHouseSelector,
    private val getReservationOverviews: GetReservationOverviews,
) {
    suspend operator fun invoke(
        cachingStrategy: CachingStrategy = CachingStrategy.OfflineFirst
    ): TResult<Reservation> {
        return TResult.safeRunAsync {
            getReservationOverviews.fetchOverviews(cachingStrategy)
                .flatMap { overviews ->
                    TResult.safeRun {
                        getInHouseReservationState.select(overviews)
                    }
                }.flatMap { inHouse ->
                    TResult.safeRun {
                        // When the selector returns null, or its second component is null, the !!
                        // throws, so the caller never receives a null Reservation.
                        inHouse?.second!!
                    }
                }.getOrThrow()
        }
    }
}
