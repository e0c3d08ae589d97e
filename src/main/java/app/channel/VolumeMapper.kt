package app.channel

import app.mediaplayer2.MediaPlayerVolumeDisplay
import media2.MediaState

/**
 * The volume and mute flag that the TV reports, as the player shows them.
 */
class VolumeMapper {
    fun map(state: MediaState): MediaPlayerVolumeDisplay =
        MediaPlayerVolumeDisplay(volume = state.volume, muted = state.isMuted)
}
