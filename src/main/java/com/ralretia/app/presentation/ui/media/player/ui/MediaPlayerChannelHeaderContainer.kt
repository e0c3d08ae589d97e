/*
 * Shows the covers of the channels before, at and after channelIndex and enables two buttons that
 * step to the neighbouring channel, which is reported through onChangeChannel. Call
 * bindChannelDisplay again whenever the display changes, because the click listeners keep the
 * display they were bound with.
 */
package com.ralretia.app.presentation.ui.media.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RoomControlButtonsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlButton
import imagebackground.BackgroundListener
import media2.MediaChannel
import app.mediaplayer2.MediaPlayerContent

class MediaPlayerChannelHeaderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: RoomControlButtonsBinding =
        RoomControlButtonsBinding.inflate(LayoutInflater.from(context), this)

    var onChangeChannel: ((MediaChannel) -> Unit)? = null

    init {
        clipChildren = false
        clipToPadding = false
    }

    private fun applyEnabledState(button: RoomControlButton, enable: Boolean) {
        button.isEnabled = enable
        // Alpha is 255 when enabled and 100 when disabled, so a disabled button stays on screen
        // with a different look.
        button.alpha = if (enable) 255 else 100
    }

    private fun loadCover(imageView: ImageView, cover: String?) {
        // A null cover clears the image, so a cover from an earlier bind does not stay behind for
        // a missing neighbour.
        if (cover == null) {
            imageView.setImageDrawable(null)
        } else {
            Glide.with(imageView)
                .load(cover)
                .apply(
                    RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(BackgroundListener(imageView, true))
                .into(imageView)
        }
    }

    fun bindChannelDisplay(display: MediaPlayerContent.ChannelDisplay) {
        // Covers of the previous, current and next channel
        loadCover(binding.imageTwo.imageView, display.channels.getOrNull(display.channelIndex - 1)?.cover)
        // channelIndex must be a valid index into channels, or this indexed access throws. The
        // neighbours use getOrNull, so index 0 or the last index gives a null cover, and that
        // image is cleared.
        loadCover(binding.imageOne.imageView, display.channels[display.channelIndex].cover)
        loadCover(binding.imageThree.imageView, display.channels.getOrNull(display.channelIndex + 1)?.cover)

        // For example, with 3 channels at index 0, buttonOne is disabled and buttonTwo is enabled,
        // since 0 != 2.
        applyEnabledState(binding.buttonOne, display.channelIndex != 0)
        binding.buttonOne.setOnClickListener {
            // The listener looks up the neighbour again with getOrNull, so a click with no
            // neighbour does nothing.
            display.channels.getOrNull(display.channelIndex - 1)?.let { channel ->
                onChangeChannel?.invoke(channel)
            }
        }

        applyEnabledState(binding.buttonTwo, display.channelIndex != display.channels.size - 1)
        binding.buttonTwo.setOnClickListener {
            display.channels.getOrNull(display.channelIndex + 1)?.let { channel ->
                onChangeChannel?.invoke(channel)
            }
        }
    }

}
