package app.video

import android.content.Context
import androidx.annotation.RawRes
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.RawResourceDataSource

/**
 * Plays a looping, muted video clip from the app's raw resources for a player view. Observes the
 * lifecycle it is added to: playback pauses with it and the player is released on destroy.
 */
class PlayerController(context: Context) : DefaultLifecycleObserver {

    private val player: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        repeatMode = Player.REPEAT_MODE_ALL
        volume = 0f
    }

    // Turns true once the first frame is drawn, so a view can fade in over a clip already showing.
    private val visible = mutableStateOf(false)

    init {
        player.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                visible.value = true
            }
        })
    }

    fun player(): ExoPlayer = player

    fun visibleState(): State<Boolean> = visible

    /** Loads the clip without starting it. */
    fun prepare(@RawRes video: Int) {
        player.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(video)))
        player.prepare()
    }

    /** Loads the clip and starts it as soon as it is ready. */
    fun play(@RawRes video: Int) {
        prepare(video)
        player.playWhenReady = true
    }

    /** Loads the clip at [url] and starts it as soon as it is ready. */
    fun playUrl(url: String) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
    }

    override fun onResume(owner: LifecycleOwner) {
        if (player.mediaItemCount > 0) player.play()
    }

    override fun onPause(owner: LifecycleOwner) {
        player.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        player.release()
    }
}
