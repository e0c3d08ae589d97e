/*
 * Caches a hotel's room list as one row that holds each room as its own JSON string, with a
 * one-day expiry on read.
 */
package app.cache.mapper

import com.ralretia.app.openbox.model.HotelRoomContentEntity
import com.google.gson.Gson
import app.common.extension.fromJsonOrNull
import app.domain.hotel.HotelRoom
import app.util.time.isExpired

class HotelRoomCacheMapper(private val gson: Gson) {
    fun toRooms(item: HotelRoomContentEntity): List<HotelRoom>? {
        // cached rooms are valid for one day
        if (item.timeStamp.isExpired(86400000L)) return null
        // A null list gives null, and entries whose parse gives null are dropped, so three strings
        // with one such entry yield two rooms.
        return item.json?.mapNotNull { gson.fromJsonOrNull(it, HotelRoom::class.java) }
    }

    fun toEntity(
        item: List<HotelRoom>,
        hotelCode: String,
        id: Long?
    ) = HotelRoomContentEntity(
        id = id ?: 0,
        hotelCode = hotelCode,
        json = item.map { gson.toJson(it) },
        timeStamp = System.currentTimeMillis()
    )

    companion object
}
