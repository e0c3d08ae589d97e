package com.ralretia.app.presentation.ui.media.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AnimationImageBinding
import mediaplayer.HeaderDisplay
import y9.g_2

/**
 * Header image that switches between a bundled static image and a remote movie cover.
 */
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
        // The scale type is set on every load because one image view serves both kinds. Whichever
        // bind ran last decides how the image is fitted.
        binding.animationImage.imageView.scaleType =
            ImageView.ScaleType.CENTER_INSIDE

        com.bumptech.glide.c_2
            .u(this)
            .r(image)
            .a(
                g_2().apply {
                    g(na.b_2.b)
                }
            )
            .S0(r9.k_2.h())
            .I0(binding.animationImage.imageView)
    }

    private fun loadMovieCover(
        cover: String,
    ) {
        // Covers fill the view and may be cropped, unlike static images, which are scaled to fit
        // inside.
        binding.animationImage.imageView.scaleType =
            ImageView.ScaleType.CENTER_CROP

        com.bumptech.glide.c_2
            .u(this)
            .s(cover)
            .a(
                g_2().apply {
                    g(na.b_2.b)
                }
            )
            .S0(r9.k_2.h())
            .I0(binding.animationImage.imageView)
    }
}
