/*
 * Renders one cover tile: a title, a cover image loaded with Glide, and an image ratio taken from
 * the content. Tapping the tile forwards the content id. bind drives both private helpers in
 * order, first loading the image and then reshaping its view to the given ratio.
 */
package com.ralretia.app.presentation.ui.media.overview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.AnimatedTextBinding
import imagebackground.BackgroundListener
import app.media.overview.model.MediaContent

public class CoverItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = AnimatedTextBinding.inflate(LayoutInflater.from(context), this)

  private var listener: ((String) -> Unit)? = null

  public fun setListener(listener: ((String) -> Unit)?) {
    this.listener = listener
  }

  public fun bind(content: MediaContent) {
    binding.labelText.text = content.title

    // showPlayButton is passed on as the flag the background listener receives for this image.
    loadImage(binding.animatedImage.imageView, content.coverUrl, content.showPlayButton)
    applyAspectRatio(binding.animatedImage.imageView, this, content.aspectRatio)

    fun onContentClicked(content: MediaContent) {
      listener?.invoke(content.id)
    }
    setOnClickListener { onContentClicked(content) }
  }

  private fun loadImage(imageView: ImageView, cover: String, useBackground: Boolean) {
    Glide.with(imageView)
        .load(cover)
        .apply(RequestOptions().also { it.diskCacheStrategy(DiskCacheStrategy.NONE) })
        .transition(DrawableTransitionOptions.withCrossFade())
        .listener(BackgroundListener(imageView, useBackground))
        .into(imageView)
  }

  private fun applyAspectRatio(imageView: ImageView, parent: ConstraintLayout, aspectRatio: String) {
    ConstraintSet().apply {
      // Cloning first copies every existing constraint of the parent, so applying the set changes
      // only the ratio. The ratio uses the ConstraintLayout string form, such as "16:9".
      clone(parent)
      setDimensionRatio(imageView.id, aspectRatio)
    }.applyTo(parent)

  }
}
