/*
 * Immutable state the media player screen renders, combining title, content, playback state,
 * volume and control flags.
 */
package app.mediaplayer2

import com.ralretia.app.domain.media.model.keep.MediaType

data class MediaPlayerDisplay(
    val title: String,
    val mediaType: MediaType,
    val content: MediaPlayerContent?,
    val nowPlayingLabel: String,
    val playerState: PlayerState,
    val volume: MediaPlayerVolumeDisplay?,
    val loadingLabel: String?,
    val canControlMedia: Boolean,
    val hasMultipleLanguages: Boolean,
    val hasSubtitles: Boolean,
    val canRewindForward: Boolean,
    val spotifyWarning: String? = null,
    val isProcessingRequest: Boolean = false
)
