/*
 * Picks a volume icon by threshold, with mute taking precedence; for example 30 gives low and 96
 * gives high.
 */
package app.mediaplayer2

import designsystem.R

fun MediaPlayerVolumeDisplay.volumeIconResource(): Int {
    return when {
        muted || volume <= 1 -> R.drawable.ic_volume_off_24
        volume <= 50 -> R.drawable.ic_volume_low_24
        volume <= 95 -> R.drawable.ic_volume_medium_24
        else -> R.drawable.ic_volume_high_24
    }
}
