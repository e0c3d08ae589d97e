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
 * Most calls suspend and return TResult, but hasSavedReservation and checkReservationActive return
 * bare Booleans.
 */
interface ReservationApi {

    suspend fun fetchReservation(
        details: HotelDetails,
        roomNumber: String,
    ): TResult<MediaOverview>

    suspend fun fetchRoomTypes(
        hotelCode: String,
        roomNumber: String,
    ): TResult<List<MoodConfig>>

    suspend fun saveReservation(
        reservationDetails: ReservationDetails,
        macAddress: String,
        force: Boolean,
    ): TResult<Unit>

    /**
     * Not suspending, so this can be called outside a coroutine.
     */
    fun hasSavedReservation(
        reservationDetails: ReservationDetails,
    ): Boolean

    suspend fun clearReservation()

    /**
     * The answer is a plain Boolean, with no failure case separate from false.
     */
    suspend fun checkReservationActive(
        reservationId: ReservationID,
    ): Boolean

    suspend fun fetchUpsells(
        hotel: HotelDetails,
        roomNumber: String,
    ): TResult<List<MediaChannel>>

    suspend fun fetchOffers(
        hotel: HotelDetails,
        roomNumber: String,
    ): TResult<List<MediaChannel>>

    suspend fun fetchAmenities(
        hotel: HotelDetails,
        roomNumber: String,
    ): TResult<List<MediaMovie>>
}
