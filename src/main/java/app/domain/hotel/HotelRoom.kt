package app.domain.hotel

/**
 * Represents room in the hotel
 * @property number number of the room
 * @property typeCode code of the room type
 * @property floor [Intensity] value describing floor the room is located at
 * @property view a [HotelRoomFeature] determining the view from room
 * @property attributes list of [RoomAttribute] values describing the room
 */
data class HotelRoom(
    val number: String,
    val typeCode: String,
    val floor: Intensity,
    val view: HotelRoomFeature?,
    val attributes: List<RoomAttribute>
)
