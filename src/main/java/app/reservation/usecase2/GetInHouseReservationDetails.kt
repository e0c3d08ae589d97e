/*
 * Extends the in-house lookup by one step: after the selector picks the in-house entry from the
 * fetched overviews, that entry's identifier is used to load full ReservationDetails. The caching
 * strategy has no default here, and it controls both the overview fetch and the details fetch.
 */
package app.reservation.usecase2

import app.checkin4.ReservationDetails
import app.stay.select.InHouseSelector
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.getOrThrow
import app.tresult.safeRun
import app.tresult.safeRunAsync
import cache.CachingStrategy

class GetInHouseReservationDetails(
    private val getInHouseReservationState: InHouseSelector,
    private val getReservationOverviews: GetReservationOverviews,
    private val getReservationDetails: GetReservationDetails,
) {
    suspend operator fun invoke(
        cachingStrategy: CachingStrategy,
    ): TResult<ReservationDetails> {
        // Each step's result is unwrapped with getOrThrow inside a safeRun block, so a failure at
        // any step ends the chain.
        return TResult.safeRunAsync {
            getReservationOverviews.fetchOverviews(cachingStrategy)
                .flatMap { overviews ->
                    TResult.safeRun {
                        getInHouseReservationState.select(overviews)
                    }
                }.flatMap { reservation ->
                    TResult.safeRunAsync {
                        // Throws when no in-house reservation is selected. The details call gets
                        // the identifier and the caller's cachingStrategy.
                        getReservationDetails.getReservationDetails(reservation?.second!!.identifier, cachingStrategy)
                            .getOrThrow()
                    }
                }.getOrThrow()
        }
    }
}
