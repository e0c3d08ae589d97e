/*
 * Returns a copy of a display with volume set to the captured level and muted cleared. For
 * example, level 5 gives volume 5 and muted false, with other fields unchanged.
 */
package app.mediaplayer

import app.mediaplayer2.MediaPlayerDisplay
import app.mediaplayer2.MediaPlayerVolumeDisplay as VolumeDisplay

class UpdateVolumeSuspend(
    private val level: Int
) : suspend (MediaPlayerDisplay) -> MediaPlayerDisplay {
    override suspend fun invoke(display: MediaPlayerDisplay): MediaPlayerDisplay =
        display.copy(volume = VolumeDisplay(volume = level, muted = false))
}
