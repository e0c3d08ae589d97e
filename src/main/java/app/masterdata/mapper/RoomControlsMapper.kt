/*
 * Converts a room controls entity into temperature limits, an optional room range and the
 * supported fan speeds.
 */
package app.masterdata.mapper

import app.domain.hotel.HotelRoomControls
import com.ralretia.app.base_app.shared_data.masterdata.hotel.model.RoomControlsEntity

class RoomControlsMapper(
    private val fanMapper: FanSpeedMapper,
) {

    fun map(entity: RoomControlsEntity): HotelRoomControls {
        return HotelRoomControls(
            hotelRooms = entity.roomNumberRange?.let {
                // The range is inclusive, so 101..110 covers ten rooms; a missing bound throws.
                it.min!!..it.max!!
            },
            minTemperature = entity.temperatureMinimum?.toFloat()!!,
            maxTemperature = entity.temperatureMaximum?.toFloat()!!,
            defaultTemperature = entity.temperatureDefault?.toFloat()!!,
            fanSpeeds = (entity.fanControls ?: emptyList()).mapNotNull {
                // Unknown fan strings are dropped rather than failing the mapping.
                fanMapper.map(it)
            }
        )
    }
}
