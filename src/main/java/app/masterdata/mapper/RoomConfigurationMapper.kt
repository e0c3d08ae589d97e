/*
 * Builds a room control configuration by giving each part of the entity to its own mapper:
 * features, room controls, media options and cleaning options. Exceptions that those mappers throw
 * for missing data propagate out of map.
 */
package app.masterdata.mapper

import app.hotel4.HotelRoomControlConfiguration
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.RoomConfigurationEntity

class RoomConfigurationMapper(
    private val featureMapper: RoomFeatureMapper,
    private val hotelRoomControlsMapper: RoomControlsMapper,
    private val mediaOptionsMapper: MediaOptionsMapper,
    private val houseKeepingContentMapper: HouseKeepingContentMapper,
) {

    fun map(entity: RoomConfigurationEntity): HotelRoomControlConfiguration {
        return HotelRoomControlConfiguration(
            features = entity.features.map {
                featureMapper.map(it)
            },
            disableRoomInteraction = entity.disableRoomInteraction,
            roomControls = entity.controls?.map {
                hotelRoomControlsMapper.map(it)
            } ?: emptyList(),
            mediaOptions = mediaOptionsMapper.map(entity.mediaOptions),
            cleaningOptions = houseKeepingContentMapper.map(entity.cleaningOptions),
        )
    }
}
