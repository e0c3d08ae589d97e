/*
 * Shows a header image in one of two modes, bundled drawable via bindStatic or remote cover via
 * bindMovie, both loaded with Glide into the same ImageView. Because the modes share one view,
 * each loader sets its own scale type before loading; otherwise the previous mode's scaling would
 * persist. Both requests skip the disk cache and cross-fade from the current image to the new one.
 */
package com.ralretia.app.presentation.ui.media.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AnimationImageBinding
import app.mediaplayer2.MediaPlayerContent as HeaderDisplay
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class MediaPlayerMovieHeaderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        AnimationImageBinding.inflate(LayoutInflater.from(context), this)

    fun bindStatic(display: HeaderDisplay.StaticDisplay) {
        loadStaticImage(display.imageResId)
    }

    fun bindMovie(display: HeaderDisplay.MovieDisplay) {
        loadMovieCover(display.coverUrl)
    }

    private fun loadStaticImage(
        image: Int,
    ) {
        // Centre-inside keeps the whole resource visible without cropping.
        binding.animationImage.imageView.scaleType =
            ImageView.ScaleType.CENTER_INSIDE

        Glide
            .with(this)
            .load(image)
            .apply(
                RequestOptions().apply {
                    // Nothing from this request is written to or read from Glide's disk cache.
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                }
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.animationImage.imageView)
    }

    private fun loadMovieCover(
        cover: String,
    ) {
        // Centre-crop fills the view, trimming cover edges that do not match its aspect ratio.
        binding.animationImage.imageView.scaleType =
            ImageView.ScaleType.CENTER_CROP

        Glide
            .with(this)
            .load(cover)
            .apply(
                RequestOptions().apply {
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                }
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.animationImage.imageView)
    }
}
