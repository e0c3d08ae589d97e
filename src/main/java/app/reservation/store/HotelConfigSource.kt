package app.reservation.store

import app.booking.options.TimeOfDay
import app.hotel4.Hotel

/** Loads hotel config values. */
interface HotelConfigSource {
    /**
     * The hotel may be null. The config comes back as a TimeOfDay.
     */
    suspend fun loadHotelConfig(hotel: Hotel?): TimeOfDay
}
