/*
 * Ties an ExoPlayer to a lifecycle and translates the player's state into PlayerListener calls.
 * onCreate builds the player and onDestroy releases it. onStart attaches the event listener and
 * restores the play-when-ready flag and position that onStop saved; onStop then detaches the
 * listener and pauses. Player events and togglePlayback both end in updatePlaybackState. While the
 * player is null, loadUrl does nothing and togglePlayback only reports loading as false.
 */
package app.player

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class ExoPlayerLifecycleObserver(
    private val context: Context,
    private val listener: PlayerListener?
) : DefaultLifecycleObserver {

    private var player: ExoPlayer? = null
    private var playWhenReady: Boolean = false
    private var playbackPosition: Long = 0L
    /**
     * -1 means no position has been saved yet, so the first onStart does not seek.
     */
    private var windowIndex: Int = -1

    /**
     * Returns TRUE if current content is playing.
     */
    private val isPlaying: Boolean
        get() = player?.isPlaying ?: false

    private val playerEventListener = object : Player.Listener {

        override fun onPlaybackStateChanged(state: Int) = updatePlaybackState()

        override fun onIsLoadingChanged(isLoading: Boolean) = updatePlaybackState()

        override fun onPlayerError(error: PlaybackException) = updatePlaybackState()

    }

    /**
     * Maps the player's state code to listener calls; loading is reported false unless buffering
     * sets it.
     */
    private fun updatePlaybackState() {
        var isLoading = false
        when (player?.playbackState) {
            Player.STATE_IDLE -> {
                listener?.onPause()
            }
            Player.STATE_BUFFERING -> {
                // Buffering while set to play means playback is waiting for data, so loading is
                // flagged and no play or pause is reported.
                if (player?.playWhenReady == true) isLoading = true
                else if (isPlaying) listener?.onPlay()
                else listener?.onPause()
            }
            Player.STATE_READY -> {
                if (isPlaying) listener?.onPlay()
                else listener?.onPause()
            }
            // When playback has ended, the player is rewound to the start and a pause is reported.
            Player.STATE_ENDED -> {
                player?.seekTo(0)
                listener?.onPause()
            }
        }
        // Sent after every update, so any state other than buffering-while-set-to-play clears
        // loading; a null player also reports false.
        listener?.onLoadingChanged(isLoading)
        // A source-type playback error is reported as a network error
        player?.playerError?.apply {
            // Errors are reported only while the player is set to play; an error that happens
            // while paused produces only the state calls above.
            if (player?.playWhenReady == true) {
                listener?.onError(type == ExoPlaybackException.TYPE_SOURCE)
            }
        }
    }

    fun loadUrl(url: String) {
        player?.apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
        }
    }

    fun togglePlayback() {
        if (isPlaying) {
            player?.pause()
        } else {
            // Preparing first lets a player that has fallen back to idle, for example after an
            // error, start again.
            player?.prepare()
            player?.play()
        }
        // The event listener overrides no is-playing callback, so the play or pause change is
        // pushed to the PlayerListener here.
        updatePlaybackState()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        player = ExoPlayer.Builder(context).build()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        player?.apply {
            // After release the field is cleared, so later calls find a null player and skip their
            // work.
            stop()
            release()
        }
        player = null
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        player?.apply {
            addListener(playerEventListener)
            // Qualified to pass the saved field, not the player's own property of the same name.
            setPlayWhenReady(this@ExoPlayerLifecycleObserver.playWhenReady)
            if (windowIndex != -1) {
                seekTo(windowIndex, playbackPosition)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        player?.apply {
            removeListener(playerEventListener)
            // Inside apply the unqualified name is the player's flag, so this saves true if
            // playback was requested or content was playing. For example, a paused player that was
            // not set to play saves false and stays paused on the next start.
            this@ExoPlayerLifecycleObserver.playWhenReady = playWhenReady || isPlaying
            playbackPosition = currentPosition
            windowIndex = currentMediaItemIndex
            // Paused only after position and item index are captured, so they reflect where
            // playback actually stopped.
            pause()
        }
    }

    interface PlayerListener {
        fun onError(isNetworkError: Boolean)
        fun onLoadingChanged(isLoading: Boolean)
        fun onPause()
        fun onPlay()
    }

}
