/*
 * Maps hotels and hotel details to cache rows keyed by hotel code, with Gson JSON and a write
 * time, and back again. Both read paths drop rows past the same expiry window and pass on a
 * possible null from parsing.
 */
package app.cache.mapper

import com.ralretia.app.openbox.model.HotelContentEntity
import com.ralretia.app.openbox.model.HotelDetailsContentEntity
import com.google.gson.Gson
import app.hotel4.Hotel
import app.hotel4.HotelDetails
import app.common.extension.fromJsonOrNull
import app.util.time.isExpired

class HotelCacheMapper(private val gson: Gson) {
    // cached hotels are valid for ten minutes
    fun toHotel(item: HotelContentEntity): Hotel? {
        if (item.timeStamp.isExpired(600000L)) return null
        return gson.fromJsonOrNull(item.json, Hotel::class.java)
    }

    fun toHotelDetails(item: HotelDetailsContentEntity): HotelDetails? {
        // Uses the same 600000 ms window as toHotel, that is ten minutes.
        if (item.timeStamp.isExpired(600000L)) return null
        return gson.fromJsonOrNull(item.json, HotelDetails::class.java)
    }

    fun toEntity(item: Hotel) = HotelContentEntity(
        hotelCode = item.hotelCode,
        json = gson.toJson(item),
        timeStamp = System.currentTimeMillis()
    )

    /**
     * A null id is written as 0, and the hotel code is taken from the nested hotel.
     */
    fun toDetailsEntity(item: HotelDetails, id: Long?) = HotelDetailsContentEntity(
        id = id ?: 0,
        hotelCode = item.hotel.hotelCode,
        json = gson.toJson(item),
        timeStamp = System.currentTimeMillis()
    )

    companion object
}
