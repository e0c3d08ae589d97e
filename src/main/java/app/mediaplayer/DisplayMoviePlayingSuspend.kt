/*
 * Maps a playing movie to a display model and posts it to the owner's display LiveData. It works
 * like the channel version but has no channel list or type.
 */
package app.mediaplayer

import media2.MediaMovie
import media2.MediaState

class DisplayMoviePlayingSuspend(
    private val owner: MediaPlayerViewModel,
    private val mediaSessionState: MediaState?
) : suspend (MediaMovie) -> Unit {
    override suspend fun invoke(movie: MediaMovie) {
        owner.displayLiveData.postValue(
            owner.displayMapper.map(
                movie = movie,
                playerState = owner.playbackState,
                state = mediaSessionState
            )
        )
    }
}
