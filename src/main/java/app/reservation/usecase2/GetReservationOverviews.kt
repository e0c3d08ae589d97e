/*
 * Loads reservation overviews, OfflineFirst by default, and on success hands every reservation to
 * six badge collectors. fetchOverviews is only another name for invoke.
 */
package app.reservation.usecase2

import app.checkin4.ReservationOverview
import app.common.extension.onSuccessConcurrently
import app.passport6.CollectCheckinAmountBadge
import app.passport6.CollectCheckoutBadge
import app.passport6.CollectCityBadge
import app.passport6.CollectHotelBadge
import app.passport6.CollectNightOwlBadge
import app.passport6.CollectThreeStaysBadge
import app.auth.state.LoggedInObserver
import app.reservation.api.ReservationApi
import app.tresult.TResult
import app.tresult.getOrNull
import cache.CachingStrategy

class GetReservationOverviews(
    private val reservationRepository: ReservationApi,
    private val collectNightOwlBadge: CollectNightOwlBadge,
    private val collectCheckinAmountBadge: CollectCheckinAmountBadge,
    private val collectHotelAmountBadge: CollectThreeStaysBadge,
    private val collectHotelBadge: CollectHotelBadge,
    private val collectCityBadge: CollectCityBadge,
    private val collectFirstStayBadge: CollectCheckoutBadge,
    private val hasAnonymousAccount: LoggedInObserver,
) {

    suspend operator fun invoke(
        strategy: CachingStrategy = CachingStrategy.OfflineFirst,
    ): TResult<List<ReservationOverview>> {
        // Anonymous accounts have no reservations to load.
        val isAnonymousAccount = hasAnonymousAccount.observeLoggedIn().getOrNull() == true
        // Only a true from observeLoggedIn returns an empty success without calling the
        // repository. A false value or a failed observation lets the load go ahead.
        if (isAnonymousAccount) {
            return TResult.success(emptyList())
        }

        // The collectors get one flat list that merges the reservations of every overview, not one
        // list per overview.
        return reservationRepository.getOverviews(strategy).onSuccessConcurrently { overviews ->
            val reservations = overviews.flatMap { it.reservations }

            // Some collectors are called through invoke and others through collect, and each one
            // receives the same list.
            collectNightOwlBadge(reservations)
            collectCheckinAmountBadge.collect(reservations)
            collectHotelAmountBadge(reservations)
            collectHotelBadge(reservations)
            collectCityBadge.collect(reservations)
            collectFirstStayBadge.collect(reservations)
        }
    }

    /** The name under which most callers run this use case. */
    suspend fun fetchOverviews(strategy: CachingStrategy = CachingStrategy.OfflineFirst) = invoke(strategy)
}
