/*
 * Describes the media item to play: its identifier, type, optional metadata and trailer flag.
 */
package app.mediaplayer2

import com.ralretia.app.domain.media.model.keep.MediaType

data class MediaPlayerInput(
    val id: String,
    val type: MediaType,
    val title: String?,
    val cover: String?,
    val genre: String?,
    val trailer: Boolean
)
