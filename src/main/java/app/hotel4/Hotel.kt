package app.hotel4

import app.city.City
import location.Location
import app.media.model.MediaSource

/**
 * Both images are nullable, so callers must handle a hotel without images.
 */
data class Hotel(
    val id: String,
    val name: String,
    val code: String,
    val location: Location,
    val inMaintenance: Boolean,
    val city: City,
    val mainImage: MediaSource.Static?,
    val heroImage: MediaSource.Static?
) {
    // The names under which most callers read the code and the name.
    val hotelCode: String get() = code
    val hotelName: String get() = name
}
