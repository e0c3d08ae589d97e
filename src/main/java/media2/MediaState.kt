/*
 * Snapshot of a media device's power, volume, mute, playback and IPTV supplier.
 */
package media2

import app.hotel4.IptvSupplier

data class MediaState(
    val isOn: Boolean,
    val volume: Int,
    val isMuted: Boolean,
    val playingState: MediaPlayingState?,
    val iptvSupplier: IptvSupplier,
)
