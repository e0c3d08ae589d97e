/*
 * Maps a room feature entity into the domain model and keeps the image only when it resolves to a
 * static media source.
 */
package app.masterdata.mapper

import app.domain.hotel.HotelRoomFeature
import app.mapper2.AssetMapper
import app.media.model.MediaSource
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.RoomFeatureEntity

class RoomFeatureMapper(
    private val assetMapper: AssetMapper,
) {
    /**
     * The code is split on commas without trimming, so "A, B" yields "A" and " B".
     */
    fun map(entity: RoomFeatureEntity): HotelRoomFeature {
        return HotelRoomFeature(
            codes = entity.code!!.split(","),
            name = entity.name!!,
            description = entity.description!!,
            image = entity.image?.let { assetMapper.toMedia(it) } as? MediaSource.Static,
        )
    }
}
