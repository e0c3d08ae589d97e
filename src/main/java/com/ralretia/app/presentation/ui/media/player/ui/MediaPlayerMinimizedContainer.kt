/*
 * A compact media player bar that shows the now-playing label and title and reports user actions
 * through three callbacks: onControlAction for MediaControl values, onVolumeChanged for levels and
 * onMaximizedClicked for expanding. bind pushes the current MediaPlayerDisplay into the views and
 * rebuilds the click handlers that depend on it. The bar has two mutually exclusive rows, buttons
 * and a volume area, and hideJob is the single timer that returns it from the volume area to the
 * buttons after 5000 ms without volume interaction.
 */
package com.ralretia.app.presentation.ui.media.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.RoomControlBinding4
import extensions.doOnApplyWindowInsets
import extensions.postDelayedWithLifecycle
import extensions.setMargins
import ui.gesture.SwipeTouchListener
import app.errors.IconRes
import kotlinx.coroutines.Job
import media2.MediaControl
import app.mediaplayer2.MediaPlayerDisplay
import app.mediaplayer2.PlayerState
import app.mediaplayer2.volumeIconResource

class MediaPlayerMinimizedContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var onMaximizedClicked: (() -> Unit)? = null
    var onControlAction: ((MediaControl) -> Unit)? = null
    var onVolumeChanged: ((Int) -> Unit)? = null
    private val playIcon = ContextCompat.getDrawable(context, IconRes.play)
    private val pauseIcon = ContextCompat.getDrawable(context, IconRes.pause)
    /**
     * Holds at most one pending hide, so each new interaction replaces the previous deadline
     * instead of adding another.
     */
    private var hideJob: Job? = null
    /**
     * The listener's callback only forwards to onMaximizedClicked, which is read at call time, so
     * setting that property later still takes effect.
     */
    private val touchListener = SwipeTouchListener(context, { onMaximizedClicked?.invoke() })
    val viewBinding =
        RoomControlBinding4.inflate(LayoutInflater.from(context), this)

    /**
     * Property initializers run in declaration order before this block, so viewBinding and
     * touchListener already exist here; moving this block above them would use them before they
     * are set.
     */
    init {
        bindListeners()
        installTouchListener()
        installInsetsListener()
    }

    /**
     * Cancelling first restarts the countdown: a tap at 0 s and another at 3 s hide the volume
     * area at 8 s, not at 5 s.
     */
    private fun scheduleAutoHide() {
        hideJob?.cancel()

        hideJob = postDelayedWithLifecycle(5000) {
            setVolumeMode(false)
        }
    }

    private fun bindListeners() {
        with(viewBinding) {
            lightsOffButton.setOnClickListener {
                onControlAction?.invoke(MediaControl.POWER)
            }
            modeText.setOnClickListener {
                onMaximizedClicked?.invoke()
            }
            presetPresentButton.setOnClickListener {
                setVolumeMode(false)
            }
            // Every level change is forwarded and also pushes the auto-hide deadline back.
            volumeContainer.volumeListener = {
                onVolumeChanged?.invoke(it)
                scheduleAutoHide()
            }
            // A true value from the container is sent as MUTE and false as UNMUTE, and the hide
            // timer restarts as well.
            volumeContainer.muteListener = {
                onControlAction?.invoke(if (it) MediaControl.MUTE else MediaControl.UNMUTE)
                scheduleAutoHide()
            }
        }
    }

    private fun installTouchListener() {
        viewBinding.root.setOnTouchListener(touchListener)
    }

    private fun installInsetsListener() {
        // Keeps the container above the bottom system inset.
        doOnApplyWindowInsets(this) { view, insets, _, margin ->
            view.setMargins(
                bottom = margin.bottom + insets.systemWindowInsetBottom
            )
        }
    }

    /**
     * true shows the seek bar and hides the buttons, false does the reverse, so exactly one of the
     * two rows is visible after each call.
     */
    private fun setVolumeMode(enabled: Boolean) {
        viewBinding.buttonsLayout.visibility =
            if (enabled) View.GONE else View.VISIBLE

        viewBinding.seekBarLayout.visibility =
            if (enabled) View.VISIBLE else View.GONE
    }

    fun bind(display: MediaPlayerDisplay) {
        with(viewBinding) {
            modeText.text =
                display.nowPlayingLabel

            footerText.text =
                display.title

            // With no volume data, the icon, click handler and container state from an earlier
            // bind stay as they were, and the button is hidden below.
            display.volume?.let { volume ->
                lightsOnButton.setDrawableResource(
                    volume.volumeIconResource()
                )

                // Opening the volume area also starts the timer, so it closes after 5000 ms even
                // if the user never touches it.
                lightsOnButton.setOnClickListener {
                    setVolumeMode(true)
                    scheduleAutoHide()
                }

                volumeContainer.bind(volume)

                volumeContainer.volumeListener
            }

            // Hidden while a request is processing or when there is no volume data, so volume mode
            // cannot be entered then.
            lightsOnButton.visibility =
                if (display.isProcessingRequest || display.volume == null)
                    View.GONE
                else
                    View.VISIBLE

            // A PAUSED state shows pauseIcon and every other state shows playIcon.
            presetEnterButton.drawable =
                if (display.playerState == PlayerState.PAUSED)
                    pauseIcon
                else
                    playIcon

            presetEnterButton.visibility =
                if (display.isProcessingRequest || !display.canControlMedia)
                    View.GONE
                else View.VISIBLE

            // The lambda captures this display, so a click sends PLAY when the bound state is
            // PAUSED and PAUSE otherwise; each bind replaces it with one using the newest state.
            presetEnterButton.setOnClickListener {
                onControlAction?.invoke(
                    if (display.playerState == PlayerState.PAUSED)
                        MediaControl.PLAY
                    else
                        MediaControl.PAUSE
                )
            }
        }
    }

    companion object {
        const val defaultLevel = 8
    }
}
