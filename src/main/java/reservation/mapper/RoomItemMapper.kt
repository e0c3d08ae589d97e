/*
 * Turns reservation room item entities into HotelRoom domain objects, either for all items or only
 * for those the VciStatusResolver marks as VCI. Both public methods share createHotelRoom. It
 * reads a type code, a floor preference, a matching view feature and extra attributes from each
 * item's attribute names. It skips items that lack a type code or a floor preference.
 */
package reservation.mapper

import app.checkin4.VciStatus
import app.domain.hotel.HotelRoom
import app.domain.hotel.HotelRoomFeature
import app.domain.hotel.Intensity
import app.domain.hotel.RoomAttribute
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationRoomItemAttributeEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationRoomItemEntity

class RoomItemMapper(
    private val roomStatusMapper: VciStatusResolver
) {

    fun mapRoomItems(
        entities: List<ReservationRoomItemEntity>,
        roomFeatures: List<HotelRoomFeature>
    ): List<HotelRoom> {
        return entities.mapNotNull { entity ->
            createHotelRoom(entity, roomFeatures)
        }
    }

    fun mapVciRoomItems(
        entities: List<ReservationRoomItemEntity>,
        roomFeatures: List<HotelRoomFeature>
    ): List<HotelRoom> {
        return entities
            .filter { roomStatusMapper.resolveVciStatus(it) == VciStatus.VCI }
            .mapNotNull { entity ->
                createHotelRoom(entity, roomFeatures)
            }
    }

    private fun createHotelRoom(
        entity: ReservationRoomItemEntity,
        roomFeatures: List<HotelRoomFeature>
    ): HotelRoom? {
        // roomTypeCode takes precedence over roomTypeId, and with neither the item is skipped.
        val roomTypeCode = entity.roomType.roomTypeCode ?: entity.roomType.roomTypeId ?: return null
        // A room with no HIGH or LOW attribute is skipped entirely rather than mapped without a
        // floor.
        val topFloorPreference = mapFloorPreference(entity.attributes) ?: return null
        // The first feature in roomFeatures order whose codes all appear among the attribute names
        // is used. A feature with an empty code list matches any room.
        val roomFeature = findMatchingRoomFeature(entity.attributes, roomFeatures)
        // Only QUIET and CLOSETOLIFT become attributes; HIGH, LOW and any other names are ignored
        // here.
        val roomAttributes = entity.attributes.distinct().mapNotNull { mapAttributeToFeature(it) }

        return HotelRoom(
            number = entity.roomNumber,
            typeCode = roomTypeCode,
            floor = topFloorPreference,
            view = roomFeature,
            attributes = roomAttributes
        )
    }

    private fun mapFloorPreference(attributes: List<ReservationRoomItemAttributeEntity>): Intensity? =
        when {
            // HIGH wins when both HIGH and LOW are present.
            attributes.any { it.name == "HIGH" } -> Intensity.HIGH
            attributes.any { it.name == "LOW" } -> Intensity.LOW
            else -> null
        }

    private fun findMatchingRoomFeature(
        attributes: List<ReservationRoomItemAttributeEntity>,
        roomFeatures: List<HotelRoomFeature>
    ): HotelRoomFeature? =
        roomFeatures.firstOrNull {
            attributes.map { attribute -> attribute.name }.containsAll(it.codes)
        }

    private fun mapAttributeToFeature(attribute: ReservationRoomItemAttributeEntity): RoomAttribute? {
        return when (attribute.name) {
            "QUIET" -> RoomAttribute.QUIET
            "CLOSETOLIFT" -> RoomAttribute.CLOSE_TO_ELEVATOR
            else -> null
        }
    }
}
