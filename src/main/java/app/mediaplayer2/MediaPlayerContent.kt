/*
 * Closed set of what the media player shows: a channel list, a movie cover, or a static image.
 */
package app.mediaplayer2

import media2.MediaChannel

sealed class MediaPlayerContent {

    data class ChannelDisplay(
        val channelIndex: Int,
        val channels: List<MediaChannel>
    ) : MediaPlayerContent()

    data class MovieDisplay(
        val coverUrl: String
    ) : MediaPlayerContent()

    data class StaticDisplay(
        val imageResId: Int
    ) : MediaPlayerContent()
}
