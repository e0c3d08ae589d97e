package app.domain.hotel

import app.media.model.MediaSource

/**
 * Describes a particular feature of the room, i.e. the view from the room
 * codes can hold several entries; image may be null.
 * @property codes list of codes to which this feature pertains
 * @property name name of the feature
 * @property description description of the feature
 * @property image image of the feature if present
 */
data class HotelRoomFeature(
    val codes: List<String>,
    val name: String,
    val description: String,
    val image: MediaSource.Static?
)
