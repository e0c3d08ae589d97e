package ralbelor.identityupload

import checkin.ReservationDetails
import app.checkin4.ReservationOverview
import com.ralretia.app.base_app.shared_data.ralbelor.model.BookingOverviewEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationDetailsEntity
import extension.airportGroup
import extension.containsIgnoreCase
import app.hotel4.Hotel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import logging.Logger
import app.tresult.TResult
import tresult.getOrThrow
import tresult.safeRunAsync

internal class RalbelorReservationDataRepository() {

    suspend fun getReservationDetails(reservationId: String): TResult<ReservationDetails?> = coroutineScope {
        val stored = ReservationDetailsCoroutine(
            reservationId
        ).invoke()
        // Only a successful, non-null cache hit is returned; a null or failed lookup falls through
        // to the API.
        if (stored is TResult.Success && stored.value != null) {
            stored
        } else {
            val deferredApiResult = async(start = CoroutineStart.DEFAULT) {
                ApiResultCoroutine(reservationId = reservationId).invoke(scope = this)
            }
            TResult.safeRunAsync {
                // The mapped details are stored in the cache before being returned, so the next
                // call for this id is served from the cache.
                getReservationDetailsMapper()
                    .mapReservationDetails(deferredApiResult.await()).also { details ->
                        ResultForwarder().invoke(details)
                    }
            }
        }
    }

    suspend fun getRemoteReservationOverviews(): TResult<List<ReservationOverview>> {
        return coroutineScope {
            // Overviews and hotels are fetched at the same time; the hotel result is awaited only
            // after the overviews succeed.
            val deferredOverviews = async(start = CoroutineStart.DEFAULT) {
                OverviewsFetchCoroutine().invoke(scope = this)
            }
            val deferredHotels = async(start = CoroutineStart.DEFAULT) {
                HotelsFetchCoroutine().invoke(scope = this)
            }
            TResult.safeRunAsync {
                FetchOverviewsCoroutine(
                    deferredOverviews,
                    deferredHotels,
                    scope = this
                ).invoke()
            }
        }.also { result ->
            if (result is TResult.Success)
                ListForwarder().invoke(result.value)
        }
    }

    private suspend fun storedReservationDetails(id: String): TResult<ReservationDetails?> {
        // A null from the cache is still a Success and means the id is not cached.
        return TResult.Success(getCache().findOverview(id))
    }

    inner class  ResultForwarder  : (ReservationDetails)->Unit {

        override fun invoke(p1: ReservationDetails) {
            forward(p1)
        }

        fun forward(reservation: ReservationDetails) {
            getCache().store(reservation)
        }
    }

    inner class ListForwarder: (List<ReservationOverview>)->Unit {
        override fun invoke(p1: List<ReservationOverview>) {
          forward(p1)
        }

        fun forward(list:List<ReservationOverview>){
            getCache().store(list)
        }
    }

    inner class FetchOverviewsCoroutine(private val deferredOverviews: Deferred<TResult<BookingOverviewEntity>>, private val deferredHotels: Deferred<TResult<List<Hotel>>>, private val scope: CoroutineScope){
        suspend operator fun invoke(): List<ReservationOverview> {
            // A Failure passes through to getOrThrow below, which throws it into the caller's
            // safeRunAsync.
            return when(val overviewsResponse= deferredOverviews.await()){
                is TResult.Failure -> overviewsResponse
                is TResult.Success -> {
                        TResult.safeRunAsync {
                         val overviews = overviewsResponse.value
                        // A failed hotel fetch throws here, so no bookings are mapped when the
                        // hotels are unavailable.
                        val hotels = deferredHotels.await().getOrThrow()
                        // Bookings without reservations or with an unknown hotel are skipped.
                        overviews.bookings.mapNotNull { booking ->
                            booking.reservations.takeIf {
                                it.isNotEmpty()
                            }?.first()?.let { reservation ->
                                getReservationOverviewMapper().mapReservationOverview(booking,
                                    hotel = hotels.firstOrNull {
                                        // The first hotel whose code appears in the reservation's
                                        // airport group wins, compared case-insensitively.
                                        reservation.hotelCode.airportGroup()
                                            .containsIgnoreCase(it.hotelCode, ignoreCase = true)
                                    } ?: run {
                                        Logger.AppLogger.warn("unknown hotelcode:" + reservation.hotelCode + " ")
                                        // Leaves only the mapNotNull lambda, dropping this booking
                                        // while the remaining ones are still mapped.
                                        return@mapNotNull null
                                    },
                                    utcNow = getTimeUseCase().invoke()
                                )
                            }
                        }
                    }
                }
            }.getOrThrow()

        }
    }

    inner class HotelsFetchCoroutine{
        suspend operator fun invoke(scope: CoroutineScope): TResult<List<Hotel>> {
            return getHotelsUseCase().fetchAll()
        }
    }

    inner class  OverviewsFetchCoroutine(){
        suspend operator fun invoke(scope: CoroutineScope): TResult<BookingOverviewEntity> {
            return TResult.safeRunAsync {
                    apiOf().getBookings()

             }
        }

    }

    inner class ReservationDetailsCoroutine(private val reservationId: String){
        suspend operator fun invoke(): TResult<ReservationDetails?> {
          return  storedReservationDetails(id = reservationId)

        }
    }



    inner class  ApiResultCoroutine(
        private val reservationId: String
    )  {
        suspend operator fun invoke(scope: CoroutineScope): ReservationDetailsEntity {
            return apiOf().getReservationDetails(bookingId = reservationId)
        }
    }
}
