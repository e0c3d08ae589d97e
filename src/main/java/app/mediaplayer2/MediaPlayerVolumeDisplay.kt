/*
 * Volume level and mute flag used to pick the volume icon.
 */
package app.mediaplayer2

data class MediaPlayerVolumeDisplay(
    val volume: Int,
    val muted: Boolean
)
