package app.domain.hotel

import app.media.model.MediaSource

/**
 * Data class describing room type
 * @property name room type name
 * @property code room type code
 * @property description room type description
 * @property image image representing the room type
 * @property tresholdForVciRoomsRequiredForCheckin threshold of VCI rooms required for check-in
 */
data class HotelRoomType(
    val name: String,
    val code: String,
    val description: String,
    val image: MediaSource.Static?,
    val tresholdForVciRoomsRequiredForCheckin: Int
)
