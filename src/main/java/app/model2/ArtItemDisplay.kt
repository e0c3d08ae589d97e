/*
 * Holds one art item's display data as an immutable value: the id, titles, artist name and
 * descriptions are always present, while the image, audio, details, location and call-to-action
 * title and URL may be null.
 */
package app.model2

import app.media.model.MediaSource

data class ArtItemDisplay(
    val id: String,
    val image: MediaSource.Static?,
    val artworkTitle: String,
    val artistName: String,
    val artworkDetails: String?,
    val location: String?,
    val artworkDescription: String,
    val artistDescription: String,
    val ctaTitle: String?,
    val ctaUrl: String?,
    val audio: MediaSource.Audio?
)
