/*
 * Builds the media player's channel display by finding the chosen channel's position in the full
 * list.
 */
package app.channel

import media2.MediaChannel
import app.mediaplayer2.MediaPlayerContent

class ChannelSelectionFactory {
    fun createSelection(
        channel: MediaChannel,
        channels: List<MediaChannel>
    ): MediaPlayerContent.ChannelDisplay {
        // Gives -1 if the channel is absent, or the first match when duplicated.
        val channelIndex = channels.indexOf(channel)
        return MediaPlayerContent.ChannelDisplay(channelIndex, channels)
    }
}
