/*
 * Declares a fetch of reservation details for a voucher under a caching strategy, plus a call that
 * clears held state.
 */
package reservation2

import cache.CachingStrategy
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.tresult.TResult

interface VoucherSync {
    suspend fun fetchVoucher(id: Long, strategy: CachingStrategy, reservation: Reservation): TResult<ReservationDetails>
    fun clear()
}
