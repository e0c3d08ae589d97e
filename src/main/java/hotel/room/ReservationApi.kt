/*
 * Declares reservation-scoped room services. A media overview, mood configs, TV and radio channels
 * and movies are each fetched by hotel details or hotel id plus room number. It also covers
 * Chromecast linking, a pending check-in query, a reservation activity check and cache clearing.
 */
package hotel.room

import app.checkin4.ReservationDetails
import app.hotel4.HotelDetails
import app.mood.MoodConfig
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import media2.MediaChannel
import media2.MediaMovie
import media2.MediaOverview

/**
 * Most calls suspend and return TResult, but hasPendingCheckIn and isReservationActive return
 * bare Booleans.
 */
interface ReservationApi {

    suspend fun getOverview(
        details: HotelDetails,
        roomNumber: String,
    ): TResult<MediaOverview>

    suspend fun getMoodsConfig(
        hotelId: String,
        roomNumber: String,
    ): TResult<List<MoodConfig>>

    suspend fun linkChromeCastIfNeeded(
        reservationDetails: ReservationDetails,
        macAddress: String,
        force: Boolean,
    ): TResult<Unit>

    /**
     * This is the one member that does not suspend, so it can be called outside a coroutine.
     */
    fun hasPendingCheckIn(
        reservationDetails: ReservationDetails,
    ): Boolean

    /**
     * Returns Unit rather than a TResult, so callers get no failure value to inspect.
     */
    suspend fun clearReservationCache()

    suspend fun isReservationActive(
        reservationId: ReservationID,
    ): Boolean

    suspend fun getTVChannels(
        details: HotelDetails,
        roomNumber: String,
    ): TResult<List<MediaChannel>>

    suspend fun getRadioChannels(
        details: HotelDetails,
        roomNumber: String,
    ): TResult<List<MediaChannel>>

    suspend fun getMovies(
        details: HotelDetails,
        roomNumber: String,
    ): TResult<List<MediaMovie>>
}
