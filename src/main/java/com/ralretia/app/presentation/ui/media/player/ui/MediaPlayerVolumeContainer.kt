/*
 * A volume control that steps a local level by one with two buttons, clamps it to 0..100, shows
 * the number and reports it through volumeListener. Each step shows the numeric text in place of
 * the icon and restarts a single 5000 ms timer that swaps them back. bind loads outside state into
 * the control and installs a mute toggle that reports through muteListener.
 */
package com.ralretia.app.presentation.ui.media.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RoomControlBinding5
import extensions.postDelayedWithLifecycle
import ui.gesture.RepeatClickListener
import kotlinx.coroutines.Job
import app.mediaplayer2.MediaPlayerVolumeDisplay as VolumeDisplay
import app.mediaplayer2.volumeIconResource

class MediaPlayerVolumeContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Local copy of the level; setVolume keeps it within 0..100, and the step buttons build on it
     * rather than on the last bound display.
     */
    private var volumeLevel = 0
    var volumeListener: ((Int) -> Unit)? = null
    var muteListener: ((Boolean) -> Unit)? = null
    private var hideJob: Job? = null

    private val binding =
        RoomControlBinding5.inflate(
            LayoutInflater.from(context),
            this
        )

    private val touchListener =
        RepeatClickListener()

    init {
        bindListeners()
        // Lets children draw beyond this layout's bounds and into its padding.
        setClipChildren(false)
        setClipToPadding(false)
    }

    private fun scheduleAutoHide() {
        hideJob?.cancel()

        hideJob = postDelayedWithLifecycle(5000) {
            setActive(false)
        }
    }

    private fun bindListeners() {
        with(binding) {

            // At 100 a tap calls setVolume(101), which stays at 100, and the listener still
            // receives 100.
            firstControl.setOnClickListener {

                setVolume(volumeLevel + 1)

                // The icon is chosen as unmuted here whatever the current mute state is.
                updateIcon(VolumeDisplay(volumeLevel, false))

                volumeListener?.invoke(volumeLevel)

                setActive(true)

                scheduleAutoHide()
            }

            secondControl.setOnClickListener {

                setVolume(volumeLevel - 1)

                updateIcon(VolumeDisplay(volumeLevel, false))

                volumeListener?.invoke(volumeLevel)

                setActive(true)

                scheduleAutoHide()
            }

            // Both buttons share one RepeatClickListener instance as their touch listener, next to
            // their click listeners.
            firstControl.setOnTouchListener(touchListener)
            secondControl.setOnTouchListener(touchListener)
        }
    }

    /**
     * true shows the numeric level and hides the icon; false shows the icon again.
     */
    private fun setActive(active: Boolean) {
        binding.statusText.visibility = if (active) VISIBLE else GONE
        binding.iconView.visibility = if (active) GONE else VISIBLE
    }

    private fun updateIcon(volumeDisplay: VolumeDisplay) {
        binding.iconView.setImageResource(volumeDisplay.volumeIconResource())
    }

    /**
     * Out-of-range values are clamped, for example -1 becomes 0 and 150 becomes 100, and the shown
     * text always follows the stored level.
     */
    private fun setVolume(volume: Int) {
        volumeLevel =
            when {
                volume > 100 -> 100
                volume < 0 -> 0
                else -> volume.minus(volume % 1)
            }
        binding.statusText.text = volumeLevel.toString()
    }

    fun bind(display: VolumeDisplay) {
        updateIcon(display)

        setVolume(display.volume)

        binding.statusText.text = display.volume.toString()

        with(binding) {
            // The click sends the inverse of the muted flag from the latest bind, so the next bind
            // after a mute change must arrive for a further click to flip it back.
            iconView.setOnClickListener {
                muteListener?.invoke(!display.muted)
            }
        }
    }

    companion object {
        const val defaultLevel = 8
    }
}
