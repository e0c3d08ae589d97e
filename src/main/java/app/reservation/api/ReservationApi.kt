/*
 * Suspending reservation backend contract covering previews, overview and detail reads, room
 * assignment, extras, Italy tax data, guest management and cancellation, each reporting success or
 * failure as a TResult. The overview and detail reads take a CachingStrategy, and clearCache is
 * the only member that does not suspend.
 */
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
     * The preview inside the TResult is nullable, so a successful result may still carry no
     * preview.
     */
    suspend fun getPreview(request: ReservationRequest): TResult<ReservationPreview?>

    suspend fun getOverviews(strategy: CachingStrategy): TResult<List<ReservationOverview>>

    /**
     * Strategy sets how cached data is used.
     */
    suspend fun fetchReservationDetails(reservationCode: String, strategy: CachingStrategy): TResult<ReservationDetails>

    /**
     * Keyed by confirmation number, whereas most other members take a reservation code.
     */
    suspend fun updateRoomNumber(confirmationNumber: String, roomNumber: String): TResult<Unit>

    suspend fun unassignRoom(reservationCode: String): TResult<Unit>

    suspend fun getReservationItems(reservationDetails: ReservationDetails): TResult<List<ReservationExtra>>

    suspend fun addExtras(reservationCode: String, extras: List<SealedHelper>): TResult<Unit>

    suspend fun getAssignedRoomStatus(reservationCode: String): TResult<VciStatus>

    suspend fun submitItalyTaxData(data: ItalyTaxIdData): TResult<Unit>

    /**
     * removeGuest, updateGuest and postGuest all pair a reservation code with PostGuestData;
     * deleteGuest below takes only the code.
     */
    suspend fun removeGuest(reservationCode: String, data: PostGuestData): TResult<Unit>

    /**
     * Keyed by an id and a last name rather than a reservation code; claim is passed through as
     * given.
     */
    suspend fun updateGuestRelation(id: String, lastName: String, claim: Boolean): TResult<Unit>

    suspend fun updateGuest(reservationCode: String, data: PostGuestData): TResult<Unit>

    suspend fun postGuest(reservationCode: String, data: PostGuestData): TResult<Unit>

    suspend fun deleteGuest(reservationCode: String): TResult<Unit>

    suspend fun cancelReservation(reservationCode: String): TResult<Unit>

    fun clearCache()
}
