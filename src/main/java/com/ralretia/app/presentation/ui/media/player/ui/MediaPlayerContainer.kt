/*
 * Holds a maximized and a minimized player and passes their events up through its own callback
 * properties, so the owner registers each handler once. setExpanded chooses which player is shown.
 * showDisplay binds both players to the same display, and error and retry handling go to the
 * maximized player's error view. setVisibility is overridden to slide the minimized player in or
 * out before the container's own visibility changes.
 */
package com.ralretia.app.presentation.ui.media.player.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.dialog.DialogType
import app.reservation.animation.AnimatorListenerDefaults
import app.ui.binding.MediaPlayerContainersBinding
import app.mediaplayer2.MediaPlayerDisplay
import com.ralretia.app.domain.media.model.keep.MediaType
import media2.MediaChannel
import media2.MediaControl

class MediaPlayerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val viewBinding: MediaPlayerContainersBinding =
        MediaPlayerContainersBinding.inflate(LayoutInflater.from(context), this)

    private val maxPlayer: MediaPlayerMaximizedContainer by lazy { viewBinding.maximizedContainer }
    private val minPlayer: MediaPlayerMinimizedContainer by lazy { viewBinding.minimizedContainer }

    var onExpandClicked: ((Boolean) -> Unit)? = null
    var onControlAction: ((MediaControl) -> Unit)? = null
    var onChangeChannel: ((MediaChannel, MediaType) -> Unit)? = null
    var onVolumeChanged: ((Int) -> Unit)? = null
    var onOpenZendeLor: (() -> Unit)? = null

    /**
     * The init block runs after viewBinding is inflated because it is declared below it. The lazy
     * players resolve to views that already exist.
     */
    init {
        setupCallbacks()
    }

    /**
     * Each lambda reads the outer callback when it fires, so a handler set after construction
     * still receives events. The minimized player forwards no channel changes or onOpenZendeLor
     * calls.
     */
    private fun setupCallbacks() {
        // Minimizing reports false and maximizing reports true, so onExpandClicked receives the
        // requested expanded state.
        maxPlayer.onMinimizedClicked = { onExpandClicked?.invoke(false) }
        maxPlayer.onControlAction = { onControlAction?.invoke(it) }
        maxPlayer.onChangeChannel = { channel, mediaType ->
            onChangeChannel?.invoke(channel, mediaType)
        }
        maxPlayer.onVolumeChanged = {
            onVolumeChanged?.invoke(it)
        }
        maxPlayer.onOpenZendeLor = {
            onOpenZendeLor?.invoke()
        }

        minPlayer.onVolumeChanged = {
            onVolumeChanged?.invoke(it)
        }
        minPlayer.onMaximizedClicked = { onExpandClicked?.invoke(true) }
        minPlayer.onControlAction = { onControlAction?.invoke(it) }
    }

    /**
     * This lets the animation listener reach ConstraintLayout's setVisibility without going back
     * through the animated override.
     */
    private fun setSuperVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    fun setExpanded(expand: Boolean) {
        // Exactly one of the two players is visible after this call.
        maxPlayer.isVisible = expand
        minPlayer.isVisible = !expand
    }

    fun showDisplay(display: MediaPlayerDisplay) {
        minPlayer.bind(display)
        maxPlayer.bindDisplay(display)
    }

    fun setError(error: DialogType?) {
        maxPlayer.viewBinding.errorView.setError(error)
    }

    fun setOnRetryButtonClicked(onButtonClicked: () -> Unit) {
        maxPlayer.viewBinding.errorView.onPrimaryButtonClicked = onButtonClicked
    }

    // Slides the minimized player in or out before the visibility change is applied
    override fun setVisibility(visibility: Int) {
        val containerHeight = height.toFloat()
        val playButtonHeight = minPlayer.height.toFloat()
        // Before layout both heights are 0, so the visibility is applied at once without
        // animating.
        if (minPlayer.isVisible && containerHeight > 0f && playButtonHeight > 0f) {
            val yPosition = if (visibility != View.GONE) {
                val params = minPlayer.layoutParams as? ViewGroup.MarginLayoutParams
                // For example, with a container height of 800, a player height of 120,
                // paddingBottom 16 and bottomMargin 24, y is 640, which is the player's resting
                // spot. For GONE, y is 800, which moves the player below the container. INVISIBLE
                // also animates to the resting spot.
                containerHeight - playButtonHeight - paddingBottom - (params?.bottomMargin ?: 0)
            } else {
                containerHeight
            }

            minPlayer.animate()
                .y(yPosition)
                .setListener(object : AnimatorListenerDefaults {
                    override fun onAnimationStart(animation: Animator) {
                        // When the container is shown, it becomes visible at the start so the
                        // slide can be seen. For GONE or INVISIBLE, the change waits until
                        // onAnimationEnd.
                        if (visibility == View.VISIBLE) setSuperVisibility(visibility)
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        setSuperVisibility(visibility)
                    }
                })

        } else {
            setSuperVisibility(visibility)
        }
    }

}
