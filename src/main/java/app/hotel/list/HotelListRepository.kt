/*
 * Suspending contract that loads inbox messages as a TResult, fetches one by id with an optional
 * reservation (the message itself may be null), and removes a hotel by id.
 */
package app.hotel.list

import app.checkin4.Reservation
import app.tresult.TResult
import inbox3.InboxMessage

interface HotelListRepository {

    suspend fun getMessages(): TResult<List<InboxMessage>>

    suspend fun getMessage(
        id: String,
        reservation: Reservation?,
    ): TResult<InboxMessage?>

    fun removeHotel(id: String)
}
