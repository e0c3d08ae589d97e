/*
 * Gets, sets and asynchronously checks the guest's in-hotel status by hotel code.
 */
package app.hotel6

import app.tresult.TResult

interface HotelStatusGateway {
    fun isInHotel(): Boolean
    fun setInHotel(isInHotel: Boolean)
    suspend fun checkGuestInHotel(hotelCode: String): TResult<Boolean>
}
