/*
 * Caches hotel summaries and hotel details in two separate ObjectBox boxes, converted through
 * HotelCacheMapper. Lookups by hotel code ignore letter case and return the first match or null. A
 * save replaces all summaries at once, but details are written one hotel at a time, reusing the id
 * of any stored entry with the same code. clear empties both boxes.
 */
package app.data.local

import com.ralretia.app.openbox.model.HotelContentEntity
import com.ralretia.app.openbox.model.HotelContentEntityInfo
import com.ralretia.app.openbox.model.HotelDetailsContentEntity
import com.ralretia.app.openbox.model.HotelDetailsContentEntityInfo
import app.cache.mapper.HotelCacheMapper
import app.hotel4.Hotel
import app.hotel4.HotelDetails
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class HotelRepository(
    private val hotelMapper: HotelCacheMapper,
    private val boxStore: BoxStore,
) {
    fun clear() {
        boxStore.boxFor(HotelContentEntity::class.java).removeAll()
        boxStore.boxFor(HotelDetailsContentEntity::class.java).removeAll()
    }

    suspend fun getHotelByCode(hotelCode: String): Hotel? {
        // Because matching ignores case, "abc1" finds a stored "ABC1". If several entries match,
        // only the first one found is mapped.
        val entity =
            boxStore
                .boxFor(HotelContentEntity::class.java)
                .query()
                .equal(HotelContentEntityInfo.hotelCodeProperty, hotelCode, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .findFirst()
        return entity?.let { hotelMapper.toHotel(it) }
    }

    suspend fun getHotelDetailsByCode(hotelCode: String): HotelDetails? {
        val entity =
            boxStore
                .boxFor(HotelDetailsContentEntity::class.java)
                .query()
                .equal(HotelDetailsContentEntityInfo.hotelCodeProperty, hotelCode, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .findFirst()
        return entity?.let { hotelMapper.toHotelDetails(it) }
    }

    suspend fun getAllHotels(): List<Hotel>? {
        val result =
            boxStore
                .boxFor(HotelContentEntity::class.java)
                .all
                .mapNotNull { it?.let { hotelMapper.toHotel(it) } }
        return result.ifEmpty { null }
    }

    suspend fun saveHotelDetails(hotel: HotelDetails) {
        with(boxStore.boxFor(HotelDetailsContentEntity::class.java)) {
            // When an entry for this hotel code already exists, its id is passed to
            // toDetailsEntity; otherwise the id is null. In ObjectBox, putting an entity with an
            // existing id replaces that row instead of adding a new one.
            val existingItem =
                query()
                    .equal(
                        HotelDetailsContentEntityInfo.hotelCodeProperty,
                        hotel.hotel.hotelCode,
                        QueryBuilder.StringOrder.CASE_INSENSITIVE,
                    ).build()
                    .findFirst()
            put(hotelMapper.toDetailsEntity(hotel, existingItem?.id))
        }
    }

    suspend fun saveHotels(hotels: List<Hotel>) {
        with(boxStore.boxFor(HotelContentEntity::class.java)) {
            removeAll()
            // The guard means putBatched never gets a batch size of zero. Since the batch size
            // equals the list size, every hotel is written in a single batch, for example 250
            // hotels in one batch of 250.
            if (hotels.isNotEmpty()) {
                putBatched(hotels.map { hotelMapper.toEntity(it) }, hotels.size)
            }
        }
    }
}
