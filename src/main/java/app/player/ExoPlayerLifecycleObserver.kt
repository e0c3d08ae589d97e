package app.player

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.a1_2
import com.google.android.exoplayer2.l1_2
import com.google.android.exoplayer2.o1_2
import com.google.android.exoplayer2.t1_2

class ExoPlayerLifecycleObserver(
    private val context: Context,
    private val listener: PlayerListener?
) : DefaultLifecycleObserver {

    /**
     * Set only between onCreate and onDestroy; every use is null-safe, so calls outside that span
     * do nothing.
     */
    private var player: t1_2? = null
    private var playWhenReady: Boolean = false
    private var playbackPosition: Long = 0L
    /**
     * -1 means no saved position, so the first onStart does not seek.
     */
    private var windowIndex: Int = -1

    /**
     * Returns TRUE if current content is playing.
     */
    private val isPlaying: Boolean
        get() = player?.W() ?: false

    private val playerEventListener = object : o1_2.d_2 {

        override fun H(state: Int) = updatePlaybackState()

        override fun a0(isLoading: Boolean) = updatePlaybackState()

        override fun c0(error: l1_2) = updatePlaybackState()

    }

    /**
     * Maps the player's state code to listener calls; loading is reported false unless state 2
     * sets it.
     */
    private fun updatePlaybackState() {
        var isLoading = false
        when (player?.V()) {
            1 -> {
                listener?.onPause()
            }
            2 -> {
                if (player?.H() == true) isLoading = true
                else if (isPlaying) listener?.onPlay()
                else listener?.onPause()
            }
            3 -> {
                if (isPlaying) listener?.onPlay()
                else listener?.onPause()
            }
            // In state 4 the player is rewound to the start and a pause is reported.
            4 -> {
                player?.seekTo(0)
                listener?.onPause()
            }
        }
        // Sent on every update, so a loading flag clears once the state moves on.
        listener?.onLoadingChanged(isLoading)
        // A source-type playback error is reported as a network error
        player?.r()?.apply {
            if (player?.H() == true) {
                listener?.onError(d == 0)
            }
        }
    }

    fun loadUrl(url: String) {
        player?.apply {
            u0(a1_2.f(url))
            g()
        }
    }

    /**
     * Refreshes listener state at once instead of waiting for the next player event.
     */
    fun togglePlayback() {
        if (isPlaying) {
            player?.a()
        } else {
            player?.g()
            player?.i()
        }
        updatePlaybackState()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        player = t1_2.a_2(context).a()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        player?.apply {
            stop()
            release()
        }
        player = null
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        player?.apply {
            S(playerEventListener)
            s(playWhenReady)
            if (windowIndex != -1) {
                F(windowIndex, playbackPosition)
            }
        }
    }

    /**
     * The listener is detached and the play intent, window and position are saved here for onStart
     * to restore.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        player?.apply {
            m(playerEventListener)
            a()
            playWhenReady = H() || W()
            playbackPosition = h0()
            windowIndex = l0()
        }
    }

    interface PlayerListener {
        fun onError(isNetworkError: Boolean)
        fun onLoadingChanged(isLoading: Boolean)
        fun onPause()
        fun onPlay()
    }

}
