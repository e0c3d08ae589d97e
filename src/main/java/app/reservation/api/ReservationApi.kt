package app.reservation.api

import cache.CachingStrategy
import app.checkin4.ItalyTaxIdData
import app.checkin4.PostGuestData
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.ReservationOverview
import app.checkin4.ReservationRequest
import app.checkin4.SealedHelper
import app.checkin4.VciStatus
import app.reservation.usecase2.ReservationPreview
import app.tresult.TResult

interface ReservationApi {
    /**
     * A successful result may still hold null when there is no preview.
     */
    suspend fun getReservationPreview(request: ReservationRequest): TResult<ReservationPreview?>

    suspend fun getReservationOverviews(strategy: CachingStrategy): TResult<List<ReservationOverview>>

    /**
     * Success may also carry null; strategy sets how cached data is used.
     */
    suspend fun getReservationDetails(reservationCode: String, strategy: CachingStrategy): TResult<ReservationDetails?>

    /**
     * Paired with unassignRoom, which takes no room number.
     */
    suspend fun assignRoom(reservationCode: String, roomNumber: String): TResult<Unit>

    suspend fun unassignRoom(reservationCode: String): TResult<Unit>

    suspend fun getAvailableExtras(reservationDetails: ReservationDetails): TResult<List<ReservationExtra>>

    suspend fun addExtras(reservationCode: String, extras: List<SealedHelper>): TResult<Unit>

    suspend fun getVciStatus(reservationCode: String): TResult<VciStatus>

    suspend fun updateItalyTaxId(data: ItalyTaxIdData): TResult<Unit>

    suspend fun saveGuest(reservationCode: String, data: PostGuestData): TResult<Unit>

    suspend fun registerGuest(reservationCode: String, lastName: String, additionalGuest: Boolean): TResult<Unit>

    suspend fun updateGuest(reservationCode: String, data: PostGuestData): TResult<Unit>

    suspend fun addGuest(reservationCode: String, data: PostGuestData): TResult<Unit>

    suspend fun resetCheckIn(reservationCode: String): TResult<Unit>

    /**
     * The only member that is not suspending.
     */
    fun clearCache()
}
