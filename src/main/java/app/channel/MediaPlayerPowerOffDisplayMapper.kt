package app.channel

import app.mediaplayer2.MediaPlayerDisplay
import app.mediaplayer2.PlayerState

/**
 * The display right after POWER is pressed: nothing is known to play until the TV reports again.
 */
class MediaPlayerPowerOffDisplayMapper {
    fun mapPowerOff(display: MediaPlayerDisplay): MediaPlayerDisplay =
        display.copy(playerState = PlayerState.UNDETERMINED, isProcessingRequest = true)
}
