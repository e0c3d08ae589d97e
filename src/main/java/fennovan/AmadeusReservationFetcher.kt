/*
 * Fetches reservation details either from the remote API or from a local cache, with the caching
 * strategy choosing which. getReservationDetails passes two lambdas to resolve. The offline lambda
 * reads the cache by id. The online lambda calls the API, looks up the hotel, maps both into
 * details and stores the result in the cache. Both paths build their result inside
 * TResult.safeRunAsync.
 */
package fennovan

import api.error.ApiCallCode
import api.error.withApiCallCode
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.factories.GetTime
import app.reservation.mapping.ReservationMapper
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.safeRunAsync
import cache.CachingStrategy
import cache.resolve
import com.ralretia.app.base_app.shared_data.ireckon.model.details.ReservationDetailsRequestEntity
import hotels.provider.HotelDetailsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.ReservationApi

class AmadeusReservationFetcher(
    private val reservationEntityMapper: ReservationMapper,
    private val hotelDetailsProvider: HotelDetailsProvider,
    private val getTime: GetTime,
    private val cache: ReservationCache
) {
    private suspend fun getRemoteReservationDetails(
        reservationApi: ReservationApi,
        reservationId: Long,
        reservation: Reservation,
    ): TResult<ReservationDetails> = TResult.safeRunAsync {
        withContext(Dispatchers.IO) {
            // The !! throws if the response carries no Data, and getOrThrow throws if the hotel
            // lookup failed, so either one stops the call before mapping or caching.
            val data = reservationApi
                .getReservationDetails(ReservationDetailsRequestEntity(reservationId))
                .Data!!
            val hotelDetails = hotelDetailsProvider.provide(data.HotelCode).getOrThrow()
            // The mapped details go into the cache only after mapping succeeds, so later offline
            // reads see only fully built results.
            reservationEntityMapper.toBooking(
                details = data,
                hotel = hotelDetails,
                extras = emptyList(),
                now = getTime.now(),
                reservationExtraCodes = emptyList(),
                reservation = reservation
            ).also { cache.put(it) }
        }
    }.withApiCallCode(ApiCallCode.RESERVATIONS_DETAILS)

    private suspend fun getStoredReservationDetails(
        reservationId: Long
    ): TResult<ReservationDetails> =
        TResult.safeRunAsync { cache.findByAmadeusId(reservationId)!! }

    /**
     * After clearing, offline lookups find nothing until an online fetch stores details again.
     */
    fun clearCache() = cache.clear()

    /**
     * Only the strategy's resolve decides which lambda runs; this method invokes neither directly.
     */
    suspend fun getReservationDetails(
        reservationApi: ReservationApi,
        reservationId: Long,
        cachingStrategy: CachingStrategy,
        reservation: Reservation
    ) = cachingStrategy.resolve(
        offline = {
            getStoredReservationDetails(reservationId)
        }, online = {
            getRemoteReservationDetails(
                reservationApi, reservationId, reservation
            )
        }
    )
}
