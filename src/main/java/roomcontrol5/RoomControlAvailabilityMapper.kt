/*
 * Maps an availability entity to the app model and uses its unit code as the room number. A null
 * hotel code or unit code throws a NullPointerException.
 */
package roomcontrol5

import app.roomcontrol.model.RoomControlAvailability
import com.ralretia.app.base_app.shared_data.room_control.model.availability.RoomControlAvailabilityEntity

class RoomControlAvailabilityMapper {
    fun toAvailability(entity: RoomControlAvailabilityEntity): RoomControlAvailability =
        RoomControlAvailability(
            hotelCode = entity.HotelCode!!,
            roomNumber = entity.UnitCode!!,
        )
}
