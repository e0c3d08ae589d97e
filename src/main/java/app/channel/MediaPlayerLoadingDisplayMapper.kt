/*
 * Builds a loading-state MediaPlayerDisplay from only a media type, an optional title and an
 * optional cover. createArtwork chooses channel-style or movie-style content for the cover.
 * mapLoading chooses a movie or a channel loading text and marks the display as paused, at volume
 * zero unmuted, and processing a request.
 */
package app.channel

import app.mediaplayer2.MediaPlayerContent
import app.mediaplayer2.MediaPlayerDisplay
import app.mediaplayer2.PlayerState
import app.mediaplayer2.MediaPlayerVolumeDisplay as VolumeDisplay
import app.translate.Translate
import com.ralretia.app.domain.media.model.keep.MediaType
import media2.MediaChannel

class MediaPlayerLoadingDisplayMapper(
    private val translate: Translate,
) {
    /**
     * The when has no else branch, so it must list every MediaType value and fails to compile if a
     * value is added without a branch.
     */
    private fun createArtwork(type: MediaType, cover: String) = when (type) {
        // Channel-like types get a one-item channel list at index 0 whose id and name are
        // placeholders; only the cover is real.
        MediaType.TV,
        MediaType.RADIO,
        MediaType.EXTERNAL,
        MediaType.CHROMECAST,
        -> {
            // For channels, create a minimal placeholder
            MediaPlayerContent.ChannelDisplay(
                channelIndex = 0,
                channels = listOf(
                    MediaChannel(id = "placeholder", name = "placeholder", cover = cover),
                ),
            )
        }

        MediaType.MOVIE,
        MediaType.CHANNELM,
        -> MediaPlayerContent.MovieDisplay(cover)
    }

    suspend fun mapLoading(
        type: MediaType,
        title: String?,
        cover: String?,
    ): MediaPlayerDisplay {
        // The same translated text serves as both the now playing and the loading label
        val loadingTitle = translate.translate(
            when (type) {
                // EXTERNAL and CHROMECAST fall into the channel text along with TV and RADIO.
                MediaType.MOVIE, MediaType.CHANNELM -> "media_player.loading_movie_title"
                else -> "media_player.loading_channel_title"
            },
        )
        // A null cover leaves content null and a null title becomes empty; only MOVIE allows media
        // control, CHANNELM does not, yet both report subtitles, and rewind/forward is on for
        // every type.
        return MediaPlayerDisplay(
            title = title.orEmpty(),
            content = cover?.let { createArtwork(type, it) },
            nowPlayingLabel = loadingTitle,
            playerState = PlayerState.PAUSED,
            volume = VolumeDisplay(0, muted = false),
            loadingLabel = loadingTitle,
            canControlMedia = type == MediaType.MOVIE,
            canRewindForward = true,
            hasMultipleLanguages = false,
            spotifyWarning = null,
            mediaType = type,
            hasSubtitles = type == MediaType.MOVIE || type == MediaType.CHANNELM,
            isProcessingRequest = true,
        )
    }

    companion object
}
