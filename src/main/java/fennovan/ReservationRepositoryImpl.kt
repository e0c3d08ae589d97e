/*
 * Serves reservation voucher details by handing the request, along with the reservation API, the
 * id, the caching strategy and the reservation, to the Amadeus fetcher. Clearing goes to that
 * fetcher's cache as well.
 */
package fennovan

import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.tresult.TResult
import cache.CachingStrategy
import remote.IReckonApiProvider
import remote.ReservationApi
import reservation2.VoucherSync

class ReservationRepositoryImpl(
    iReckonApiProvider: IReckonApiProvider,
    private val reservationFetcher: AmadeusReservationFetcher
) : VoucherSync {
    /**
     * The auth service is read from the provider on first API use, not when the repository is
     * built.
     */
    private val apiProvider = lazy { iReckonApiProvider.authService }
    private val api: ReservationApi
        get() = apiProvider.value

    override fun clear() {
        reservationFetcher.clearCache()
    }

    override suspend fun fetchVoucher(id: Long, strategy: CachingStrategy, reservation: Reservation): TResult<ReservationDetails> {
        return reservationFetcher.getReservationDetails(api, id, strategy, reservation)
    }
}
