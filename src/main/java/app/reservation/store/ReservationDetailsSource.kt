/*
 * Declares a suspending lookup that turns a hotel, an optional reservation and its state into
 * hotel info wrapped in a TResult.
 */
package app.reservation.store

import app.checkin4.Reservation
import app.convenience.model.ConvenienceHotelInfo
import app.convenience.model.ReservationState
import app.hotel4.Hotel
import app.tresult.TResult

/** Fetches hotel and reservation details. */
interface ReservationDetailsSource {
    suspend fun fetchReservationDetails(
        hotelCode: Hotel,
        reservation: Reservation?,
        state: ReservationState,
    ): TResult<ConvenienceHotelInfo>
}
