/*
 * Builds the MediaPlayerDisplay view model for each player situation: a chosen channel, a movie,
 * casting, the ready placeholder, and two copy-based updates for volume and the error label. Each
 * builder gets its labels from Translate and turns the optional MediaState into volume through
 * VolumeMapper, so volume is null whenever no state is passed. Channel content comes from
 * ChannelSelectionFactory, while movie content only wraps the cover. The copy helpers take an
 * existing display and replace one field, keeping every other field as it was built.
 */
package app.channel

import app.errors.IconRes
import app.mediaplayer2.MediaPlayerContent
import app.mediaplayer2.MediaPlayerDisplay
import app.mediaplayer2.PlayerState
import app.translate.Translate
import com.ralretia.app.domain.media.model.keep.MediaType
import media2.MediaChannel
import media2.MediaMovie
import media2.MediaState

/**
 * Maps domain MediaState to UI MediaPlayerDisplay.
 *
 * Handles pure transformation of data to display format.
 */
class MediaPlayerDisplayMapper(
    private val volumeMapper: VolumeMapper,
    private val channelDisplayMapper: ChannelSelectionFactory,
    private val translate: Translate,
) {
    /**
     * Maps current channel and player state to display model. Pure transformation.
     */
    suspend fun map(
        channel: MediaChannel,
        type: MediaType,
        channels: List<MediaChannel>,
        playerState: PlayerState,
        state: MediaState?,
    ): MediaPlayerDisplay {
        val name = channel.name
        // Content is built from both the chosen channel and the whole list passed in, not from the
        // channel alone.
        val content = channelDisplayMapper.createSelection(channel, channels)
        val nowPlayingLabel = translate.translate("media_player.now_playing_title")
        // Without a MediaState the volume is null rather than a default value; the movie, casting
        // and ready builders follow the same rule.
        val volume = state?.let { volumeMapper.map(it) }

        // Channel displays switch off media control, rewind/forward, languages and subtitles, and
        // mediaType is whatever the caller passes, so one builder serves any channel type.
        return MediaPlayerDisplay(
            title = name,
            content = content,
            nowPlayingLabel = nowPlayingLabel,
            playerState = playerState,
            volume = volume,
            loadingLabel = null,
            canControlMedia = false,
            canRewindForward = false,
            hasMultipleLanguages = false,
            spotifyWarning = null,
            mediaType = type,
            hasSubtitles = false,
            isProcessingRequest = false,
        )
    }

    /**
     * Maps domain movie and player state to UI display model.
     * Pure transformation with no business logic.
     */
    suspend fun map(
        movie: MediaMovie,
        playerState: PlayerState,
        state: MediaState?,
    ): MediaPlayerDisplay {
        // Movie content carries only the cover; the name goes into the title instead.
        val content = MediaPlayerContent.MovieDisplay(movie.cover)
        val nowPlayingLabel = translate.translate("media_player.now_playing_title")
        val volume = state?.let { volumeMapper.map(it) }

        // Example: subtitles [en, de] give hasMultipleLanguages and hasSubtitles both true, [en]
        // alone gives false and true, and an empty list gives both false; mediaType is always
        // MOVIE here, whatever list the movie came from.
        return MediaPlayerDisplay(
            title = movie.name,
            content = content,
            nowPlayingLabel = nowPlayingLabel,
            playerState = playerState,
            volume = volume,
            loadingLabel = null,
            canControlMedia = true,
            canRewindForward = false,
            hasMultipleLanguages = movie.subtitles.size > 1,
            spotifyWarning = null,
            mediaType = MediaType.MOVIE,
            hasSubtitles = movie.subtitles.isNotEmpty(),
            isProcessingRequest = false,
        )
    }

    /**
     * Updates volume for existing display. Pure transformation.
     */
    fun withPlayerState(
        display: MediaPlayerDisplay,
        state: MediaState,
    ): MediaPlayerDisplay = display.copy(volume = volumeMapper.map(state))

    /**
     * Maps Chromecast state to display format. Pure transformation with
     * zero business logic.
     */
    suspend fun mapChromecast(state: MediaState?): MediaPlayerDisplay {
        // A null state, playingState or castingDetails makes the comparison with true fail, so
        // isSpotify is false in each of those cases.
        val isSpotify = state?.playingState?.castingDetails?.isSpotify == true
        // Missing casting details give an empty title rather than null.
        val title = state?.playingState?.castingDetails?.displayName ?: ""
        // The isSpotify flag sets both the static icon content and the warning text, and both are
        // null otherwise; playerState is always CHROMECAST and mediaType MOVIE.
        return MediaPlayerDisplay(
            title = title,
            content = if (isSpotify) MediaPlayerContent.StaticDisplay(IconRes.I) else null,
            nowPlayingLabel = translate.translate("media.casting_mode_active.android"),
            playerState = PlayerState.CHROMECAST,
            volume = state?.let { volumeMapper.map(it) },
            spotifyWarning = if (isSpotify) {
                translate.translate("media_player.spotify_warning")
            } else {
                null
            },
            loadingLabel = null,
            canControlMedia = false,
            canRewindForward = false,
            hasMultipleLanguages = false,
            mediaType = MediaType.MOVIE,
            hasSubtitles = false,
            isProcessingRequest = false,
        )
    }

    /**
     * Maps Ready state to empty display. Pure transformation with zero business
     * logic.
     */
    suspend fun mapReady(state: MediaState?): MediaPlayerDisplay = MediaPlayerDisplay(
        title = "",
        content = null,
        nowPlayingLabel = translate.translate("media_player.now_playing_movie_placeholder"),
        playerState = PlayerState.READY,
        volume = state?.let { volumeMapper.map(it) },
        loadingLabel = null,
        canControlMedia = false,
        canRewindForward = false,
        hasMultipleLanguages = false,
        spotifyWarning = null,
        mediaType = MediaType.MOVIE,
        hasSubtitles = false,
        isProcessingRequest = false,
    )

    /**
     * Updates now playing label to show error. Pure transformation.
     */
    suspend fun mapWithErrorLabel(display: MediaPlayerDisplay): MediaPlayerDisplay =
        display.copy(nowPlayingLabel = translate.translate("error.retry"))

    companion object
}
