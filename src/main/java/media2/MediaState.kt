package media2

import app.hotel4.IptvSupplier

/**
 * Snapshot of a media device's state; playingState may be null.
 */
data class MediaState(
    val on: Boolean,
    val volume: Int,
    val muted: Boolean,
    val playingState: MediaPlayingState?,
    val platform: IptvSupplier,
)
