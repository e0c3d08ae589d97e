/*
 * Describes what is playing: id and type, with optional position, status and casting details.
 */
package media2

import com.ralretia.app.domain.media.model.keep.MediaType

data class MediaPlayingState(
    val id: String,
    val type: MediaType,
    val position: Int?,
    val state: PlaybackStatus?,
    val castingDetails: MediaCastingDetails?
)
