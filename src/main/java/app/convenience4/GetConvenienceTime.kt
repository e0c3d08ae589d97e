/*
 * Returns the TimeOfDay that HotelConfigSource.loadHotelConfig yields for a hotel, and passes a
 * null hotel straight through.
 */
package app.convenience4

import app.booking.options.TimeOfDay
import app.hotel4.Hotel
import app.reservation.store.HotelConfigSource

class GetConvenienceTime(
    private val convenienceTimeRepository: HotelConfigSource
) {

    suspend operator fun invoke(hotel: Hotel?) : TimeOfDay {
        return convenienceTimeRepository.loadHotelConfig(hotel)
    }
}
