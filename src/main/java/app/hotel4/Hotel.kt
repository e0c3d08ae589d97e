package app.hotel4

import app.city.City
import app.location2.Location3
import app.media.model.MediaSource

/**
 * Both images are nullable, so callers must handle a hotel without images.
 */
data class Hotel(
    val id: String,
    val name: String,
    val code: String,
    val location: Location3,
    val inMaintenance: Boolean,
    val city: City,
    val mainImage: MediaSource.Static?,
    val heroImage: MediaSource.Static?
)
