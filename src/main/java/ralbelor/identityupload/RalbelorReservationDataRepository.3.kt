package ralbelor.identityupload

import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.checkin4.ReservationOverview
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.runCatching
import cache.CachingStrategy
import cache.resolve
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationDetailsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class RalbelorReservationDataRepository {
    private suspend fun detailsFetch(
        cachingStrategy: CachingStrategy,
        id: String
    ): ReservationDetails = withContext(Dispatchers.IO) {
        detailsCoroutine(cachingStrategy, id)
    }

    private suspend fun detailsCoroutine(
        cachingStrategy: CachingStrategy,
        id: String
    ): ReservationDetails = coroutineScope {
        // Started before resolve so the overview loads alongside the API call; a failure here
        // cancels the whole scope.
        val deferredOverview = async { overviewFetch(cachingStrategy, id) }

        resolve(
            cachingStrategy,
            fetch = { reservationDetailsCoroutine(id) },
            coroutines = {
                reservationDetailsCombiner(deferredOverview, id)
            }
        ).getOrThrow()
    }

    private suspend fun CoroutineScope.reservationDetailsCombiner(
        deferredOverview: Deferred<Reservation>,
        id: String
    ): TResult<ReservationDetails> {
        val apiFetch = async { apiResultCoroutine(id) }

        val firstResult = firstOf(deferredOverview, apiFetch)

        val deferredHotel = async {
            // The hotel code comes from whichever source answered first
            val hotelCode = (firstResult as? Reservation)?.hotel?.hotelCode
                ?: (firstResult as? ReservationDetailsEntity)?.hotelCode
            // Throws when neither first result carries a hotel code, which fails the whole details
            // fetch.
            getHotelUseCase().fetchDetails(hotelCode!!).getOrThrow()
        }

        // All three results are awaited, so a failed overview still fails the details even after
        // the API answered first.
        return remoteReservationDetails(apiFetch.await(), deferredHotel.await(), deferredOverview.await())
    }

    private suspend fun overviewFetch(cachingStrategy: CachingStrategy, id: String): Reservation =
        when (val result = getReservationOverviews(cachingStrategy)) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching {
                // An id absent from every overview makes the !! throw; getOrThrow rethrows either
                // failure.
                result.value.flatMap(ReservationOverview::reservations).firstOrNull { it.identifier.ID == id }!!
            }
        }.getOrThrow()
}
