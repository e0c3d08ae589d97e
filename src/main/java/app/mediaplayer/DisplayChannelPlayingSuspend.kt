/*
 * Builds the display model for a playing channel and posts it to the owner's display LiveData.
 */
package app.mediaplayer

import media2.MediaChannel
import media2.MediaChannelsWithType
import media2.MediaState

class DisplayChannelPlayingSuspend(
    private val owner: MediaPlayerViewModel,
    private val mediaSessionState: MediaState?
) : suspend (Pair<MediaChannel, MediaChannelsWithType>) -> Unit {
    override suspend fun invoke(pair: Pair<MediaChannel, MediaChannelsWithType>) {
        val (channel, channels) = pair
        // postValue allows posting from a background coroutine. The session state is fixed when
        // this object is built and may be null. playbackState is read from the owner at each call.
        owner.displayLiveData.postValue(
            owner.displayMapper.map(
                channel = channel,
                type = channels.type,
                channels = channels.channels,
                playerState = owner.playbackState,
                state = mediaSessionState
            )
        )
    }
}
