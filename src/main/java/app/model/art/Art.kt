/*
 * Immutable record of one artwork, its artist and its place in the hotel; the image and audio may
 * be null.
 */
package app.model.art

import app.media.model.MediaSource

data class Art(
        val id: String,
        val artistName: String,
        val artistDescription: String,
        val artworkTitle: String,
        val artworkDescription: String,
        val image: MediaSource.Static?,
        val locationInTheHotel: LocationType,
        val year: String,
        val medium: String,
        val size: String,
        val ctaText: String,
        val ctaUrl: String,
        val audio: MediaSource.Audio?
)
