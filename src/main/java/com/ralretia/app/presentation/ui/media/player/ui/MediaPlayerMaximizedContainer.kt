/*
 * A full-screen media player view that shows a MediaPlayerDisplay and turns user taps and swipes
 * into callbacks. The host sets the public function properties and then calls bindDisplay with
 * each new display. bindDisplay fills in the texts, visibility, play/pause icon, header and
 * warning snackbar, and it rebuilds the listeners that depend on that display. The click and swipe
 * listeners, inset handling and spinner tint are installed once in init. The view keeps no player
 * state of its own: each button is reported to the host as a MediaControl or another callback.
 */
package com.ralretia.app.presentation.ui.media.player.ui

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.MediaPlayerScreenBinding
import app.resources2.Colors
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.ralretia.app.domain.media.model.keep.MediaType
import extensions.setMargins
import extensions.applyInsetsListener as setOnApplyWindowInsets
import ui.gesture.SwipeTouchListener
import app.errors.IconRes
import media2.MediaChannel
import media2.MediaControl
import app.mediaplayer2.MediaPlayerContent
import app.mediaplayer2.MediaPlayerDisplay
import app.mediaplayer2.PlayerState
import app.snackbar.Emoji

class MediaPlayerMaximizedContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Host-supplied callbacks. Each is called with ?.invoke, so an event is silently dropped while
     * its callback is unset.
     */
    var onMinimizedClicked: (() -> Unit)? = null
    var onControlAction: ((MediaControl) -> Unit)? = null
    var onChangeChannel: ((MediaChannel, MediaType) -> Unit)? = null
    var onVolumeChanged: ((level: Int) -> Unit)? = null
    var onOpenZendeLor: (() -> Unit)? = null

    /**
     * Inflated with this view as the parent, so the layout's views become children of this
     * container. It is declared above init because init reads it, and property initializers run in
     * declaration order.
     */
    val viewBinding = MediaPlayerScreenBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both icons are loaded once and then swapped on upButton by bindDisplay.
     */
    private val pauseIcon = ContextCompat.getDrawable(context, IconRes.pause)
    private val playIcon = ContextCompat.getDrawable(context, IconRes.play)

    /**
     * A swipe up on imageView triggers the same minimize callback as a tap on it.
     */
    private val touchListener = SwipeTouchListener(context, onSwipeUp = { onMinimizedClicked?.invoke() })

    init {
        // Animates the children as bindDisplay shows and hides them.
        layoutTransition = LayoutTransition()
        setLoadingSpinnerColor(ContextCompat.getColor(context, Colors.loadingSpinner))

        setupClickListeners()
        setupTouchListener()
        setupInsetListeners()
    }

    private fun notifyOpenZendeLorClicked(view: View) {
        onOpenZendeLor?.invoke()
    }

    private fun setupTouchListener() {
        viewBinding.imageView.setOnTouchListener(touchListener)
    }

    private fun setupInsetListeners() {
        // Each inset callback adds the system bar inset to the margin it receives. For example, a
        // bottom margin of 16 with a 48 px bar gives 64, which keeps the view clear of the system
        // bars.
        setOnApplyWindowInsets(viewBinding.bottomLayout) { view, insets, _, margin ->
            view.setMargins(
                bottom = margin.bottom + insets.systemWindowInsetBottom
            )
        }
        setOnApplyWindowInsets(viewBinding.imageView) { view, insets, _, margin ->
            view.setMargins(
                top = margin.top + insets.systemWindowInsetTop
            )
        }
        // Places the guideline the bottom inset's distance from the end, so views constrained to
        // it sit above the navigation bar.
        setOnApplyWindowInsets(viewBinding.guideline) { view, insets, _, _ ->
            view.setGuidelineEnd(insets.systemWindowInsetBottom)
        }
    }

    // --- Public API ---

    fun bindDisplay(display: MediaPlayerDisplay) {
        viewBinding.subtitleText.text = display.nowPlayingLabel
        viewBinding.statusText.text = display.title

        viewBinding.channelButton.isVisible = display.hasSubtitles
        viewBinding.muteButton.isVisible = display.hasMultipleLanguages
        viewBinding.secondaryControlButton.isVisible = display.canRewindForward
        viewBinding.primaryControlButton.isVisible = display.canRewindForward

        // The loading row appears only when a label is present. A null label hides it and clears
        // titleText.
        viewBinding.bottomLayout.isVisible = display.loadingLabel != null
        viewBinding.titleText.text = display.loadingLabel

        viewBinding.controlsLayout.isVisible = display.canControlMedia
        // The icon shows the action a tap will take: play while paused, and pause in every other
        // state.
        viewBinding.upButton.drawable = if (display.playerState == PlayerState.PAUSED) playIcon else pauseIcon

        showContent(display.content)

        // A null volume leaves the container showing whatever it was last bound with.
        display.volume?.let { viewBinding.volumeContainer.bind(it) }

        // Reassigned on every bind so that channel changes report the mediaType of the latest
        // display.
        viewBinding.channelHeader.onChangeChannel = { channel ->
            onChangeChannel?.invoke(channel, display.mediaType)
        }

        // Replaced on every bind, because togglePlayPause decides from the playerState of the
        // display captured here.
        viewBinding.upButton.setOnClickListener { togglePlayPause(display, it) }

        // With warning text present, the snackbar shows it as a title with a warning emoji, no
        // arrow or chevron, and the warning color. Without it, the snackbar is hidden.
        display.spotifyWarning?.let { info ->
            viewBinding.snackbar.visibility = View.VISIBLE
            viewBinding.snackbar.setArrowVisible(false)
            viewBinding.snackbar.setEmoji(Emoji.WARNING)
            viewBinding.snackbar.setChevronVisible(false)
            viewBinding.snackbar.setTitleAndSubtitle(info, null)
            viewBinding.snackbar.setTextColor(ContextCompat.getColor(context, Colors.warningText))
        } ?: run {
            viewBinding.snackbar.visibility = View.GONE
        }
    }

    // --- Private ---

    private fun showContent(content: MediaPlayerContent?) {
        // Exactly one header is visible for a known content type. Null or any other content hides
        // both headers.
        when (content) {
            is MediaPlayerContent.StaticDisplay -> showEpisodeContent(content)
            is MediaPlayerContent.MovieDisplay -> showMovieContent(content)
            is MediaPlayerContent.ChannelDisplay -> showChannelContent(content)
            else -> {
                viewBinding.movieHeader.visibility = View.GONE
                viewBinding.channelHeader.visibility = View.GONE
            }
        }
    }

    private fun showChannelContent(content: MediaPlayerContent.ChannelDisplay) {
        viewBinding.movieHeader.visibility = View.GONE
        viewBinding.channelHeader.visibility = View.VISIBLE
        viewBinding.channelHeader.bindChannelDisplay(content)
    }

    private fun showMovieContent(content: MediaPlayerContent.MovieDisplay) {
        viewBinding.movieHeader.visibility = View.VISIBLE
        viewBinding.channelHeader.visibility = View.GONE
        viewBinding.movieHeader.bindMovie(content)
    }

    /**
     * Static content shares the movie header but is bound through its own binder.
     */
    private fun showEpisodeContent(content: MediaPlayerContent.StaticDisplay) {
        viewBinding.movieHeader.visibility = View.VISIBLE
        viewBinding.channelHeader.visibility = View.GONE
        viewBinding.movieHeader.bindStatic(content)
    }

    private fun togglePlayPause(display: MediaPlayerDisplay, view: View) {
        // Sends the opposite of the bound state. For example, PAUSED sends PLAY, and any other
        // state sends PAUSE.
        val control = if (display.playerState == PlayerState.PAUSED) MediaControl.PLAY else MediaControl.PAUSE
        onControlAction?.invoke(control)
    }

    private fun setLoadingSpinnerColor(color: Int) {
        // The "**" key path matches every layer of the animation. SRC_ATOP paints the color over
        // the drawn pixels only, so the spinner takes one solid color and keeps its shape.
        viewBinding.animationView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback(
                PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )
            )
        )
    }

    private fun setupClickListeners() {
        viewBinding.imageView.setOnClickListener { notifyMinimizeClicked(it) }
        viewBinding.downButton.setOnClickListener { notifyPowerClicked(it) }
        viewBinding.muteButton.setOnClickListener { notifyAudioClicked(it) }
        viewBinding.channelButton.setOnClickListener { notifySubtitlesClicked(it) }
        viewBinding.primaryControlButton.setOnClickListener { notifyBackwardClicked(it) }
        viewBinding.secondaryControlButton.setOnClickListener { notifyForwardClicked(it) }
        viewBinding.volumeContainer.volumeListener = { onVolumeChanged?.invoke(it) }
        // The boolean from the volume container picks the control: true sends MUTE and false sends
        // UNMUTE.
        viewBinding.volumeContainer.muteListener = {
            onControlAction?.invoke(if (it) MediaControl.MUTE else MediaControl.UNMUTE)
        }

        // A tap on the snackbar, shown only when a warning is bound, calls onOpenZendeLor.
        viewBinding.snackbar.setOnClickListener(::notifyOpenZendeLorClicked)
    }

    private fun notifyMinimizeClicked(view: View) {
        onMinimizedClicked?.invoke()
    }

    private fun notifyPowerClicked(view: View) {
        onControlAction?.invoke(MediaControl.POWER)
    }

    private fun notifyAudioClicked(view: View) {
        onControlAction?.invoke(MediaControl.AUDIO)
    }

    private fun notifySubtitlesClicked(view: View) {
        onControlAction?.invoke(MediaControl.SUBTITLES)
    }

    private fun notifyBackwardClicked(view: View) {
        onControlAction?.invoke(MediaControl.BACKWARD)
    }

    private fun notifyForwardClicked(view: View) {
        onControlAction?.invoke(MediaControl.FORWARD)
    }
}
