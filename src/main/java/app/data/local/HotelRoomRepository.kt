/*
 * Stores the room list of each hotel as a single ObjectBox entity keyed by hotel code, converted
 * by HotelRoomCacheMapper. Unlike the hotel lookups, code matching here is case sensitive.
 */
package app.data.local

import com.ralretia.app.openbox.model.HotelRoomContentEntity
import com.ralretia.app.openbox.model.HotelRoomContentEntityInfo
import app.cache.mapper.HotelRoomCacheMapper
import app.domain.hotel.HotelRoom
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class HotelRoomRepository(
    private val mapper: HotelRoomCacheMapper,
    private val boxStore: BoxStore,
) {
    suspend fun getRoomsByHotelCode(hotelCode: String): List<HotelRoom>? {
        // Returns null when no entity has exactly this code, letter case included; otherwise it
        // returns the rooms of the first match.
        val entity =
            boxStore
                .boxFor(HotelRoomContentEntity::class.java)
                .query()
                .equal(HotelRoomContentEntityInfo.hotelCodeProperty, hotelCode, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .findFirst()
        return entity?.let {
            mapper.toRooms(it)
        }
    }

    suspend fun saveRooms(
        rooms: List<HotelRoom>,
        hotelCode: String,
    ) {
        with(boxStore.boxFor(HotelRoomContentEntity::class.java)) {
            // The id of any entity already stored for the code is given to the mapper, so the new
            // rooms can take over that row; for a new code the id is null.
            val entity =
                query()
                    .equal(HotelRoomContentEntityInfo.hotelCodeProperty, hotelCode, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .build()
                    .findFirst()
            put(mapper.toEntity(rooms, hotelCode, entity?.id))
        }
    }
}
