/*
 * Maps a room type entity into the domain model. When code, name or description is missing, it
 * returns null instead of throwing.
 */
package app.masterdata.mapper

import app.domain.hotel.HotelRoomType
import app.mapper2.AssetMapper
import app.media.model.MediaSource
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.RoomTypeEntity
import kotlin.math.roundToInt

class RoomTypeMapper(
    private val assetMapper: AssetMapper,
){

    fun map(entity: RoomTypeEntity): HotelRoomType? {
        val code = entity.code ?: return null
        val name = entity.name ?: return null
        val description = entity.description ?: return null

        // The threshold is rounded to the nearest Int, with ties going up, so 2.5 becomes 3.
        val checkinVciThreshold = entity.tresholdForVciRoomsRequiredForCheckin.roundToInt()

        return HotelRoomType(
            code = code,
            name = name,
            description = description,
            image = entity.image?.let { assetMapper.toMedia(it) } as? MediaSource.Static,
            tresholdForVciRoomsRequiredForCheckin = checkinVciThreshold,
        )
    }
}
