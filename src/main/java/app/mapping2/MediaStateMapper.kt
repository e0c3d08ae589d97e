/*
 * Builds the app's media state from a device state entity. Power, volume and mute come from its
 * state block, and the current player, if any, becomes a playing state with casting details.
 * Player mode strings map case-insensitively to media types, and playback status is looked up
 * among PlaybackStatus values.
 */
package app.mapping2

import com.ralretia.app.base_app.shared_data.peltator.model.media.MediaStateEntity
import com.ralretia.app.domain.media.model.keep.MediaType
import app.hotel4.IptvSupplier
import media2.MediaCastingDetails
import media2.MediaPlayingState
import media2.MediaState
import media2.PlaybackStatus

class MediaStateMapper {

    /**
     * The receiver may be null, and a null or unknown mode gives null. "external" splits on the
     * player name, e.g. mode "EXTERNAL" with name "tv1" gives EXTERNAL.
     */
    private fun String?.toMediaType(name: String?): MediaType? {
        return when {
            this.equals("movie", ignoreCase = true) -> MediaType.MOVIE
            this.equals("tv", ignoreCase = true) -> MediaType.TV
            this.equals("radio", ignoreCase = true) ||
                this.equals("SatteliteRadio", ignoreCase = true) -> MediaType.RADIO
            this.equals("external", ignoreCase = true) ->
                if (name.equals("chromecast", ignoreCase = true)) {
                    MediaType.CHROMECAST
                } else {
                    MediaType.EXTERNAL
                }
            else -> null
        }
    }

    private fun MediaStateEntity.toPlayerState(): MediaPlayingState? {
        // No player block or no player id means nothing is playing, so playingState ends up null.
        val playerState = player ?: return null
        val mediaId = playerState.id ?: return null
        // Unrecognised or missing modes fall back to MOVIE rather than dropping the player.
        val mediaType = playerState.mode.toMediaType(playerState.name) ?: MediaType.MOVIE
        val mediaPosition = playerState.position
        // A state value that matches no PlaybackStatus type leaves status null.
        val status =
            PlaybackStatus.values()
                .firstOrNull { it.type == playerState.state }
        val playerName = chromecast?.let { player ->
            MediaCastingDetails(
                id = player.id,
                displayName = player.displayName,
                statusText = player.statusText,
                idleScreen = player.idleScreen ?: false,
                isSpotify = player.displayName?.equals("spotify", ignoreCase = true) ?: false,
            )
        }

        return MediaPlayingState(
            id = mediaId,
            type = mediaType,
            position = mediaPosition,
            state = status,
            castingDetails = playerName,
        )
    }

    /**
     * Power must be exactly "on", so "ON" or a missing state reads as off. A missing state, volume
     * or mute throws NullPointerException through !!.
     */
    fun toMediaState(entity: MediaStateEntity): MediaState {
        return MediaState(
            // TVs can be on/off
            isOn = entity.state?.power == "on",
            // check volume is present
            volume = entity.state?.volume!!,
            // check mute state is present
            isMuted = entity.state?.mute!!,
            // player playing state
            playingState = entity.toPlayerState(),
            iptvSupplier = IptvSupplier.NEVAYAGOODBITS,
        )
    }
}
