/*
 * A card view that shows one artwork's image, artist name and title, and tags the image and text
 * with per-artwork transition names. bind sets those names, so it must run before a click for the
 * listener to hand over views that carry the current artwork's names. The click listener covers
 * the whole card, not only the image.
 */
package com.ralretia.app.presentation.ui.art.overview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import artitems.ArtDisplayItem
import app.ui.binding.ImageTextGuidelineBinding
import app.ui.extensions.loadImageResized
import app.resources2.Dimens
import app.errors.IconRes
import app.art.transition.TransitionNames

class ArtOverviewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ImageTextGuidelineBinding.inflate(LayoutInflater.from(context), this)
    private var artId: String? = null

    fun bind(art: ArtDisplayItem.Art) {
        this.artId = art.artwork.id

        val image = art.artwork.image
        // A missing image shows the placeholder icon and loads nothing.
        if (image == null) {
            binding.imageView.setImageResource(IconRes.artPlaceholder)
        } else {
            binding.imageView.loadImageResized(image.url, Dimens.imageSize)
        }

        binding.subtitleText.text = art.artwork.artistName
        binding.titleText.text = art.artwork.artworkTitle

        setTransitionNames(art.artwork.id)
    }

    fun setOnImageClickListener(listener: ((ImageView, TextView) -> Unit)?) {
        // A null listener still installs a click handler, which then does nothing.
        setOnClickListener {
            if (listener != null) {
                // The text view handed over is subtitleText, which holds the artist name and
                // carries the title transition name.
                listener(binding.imageView, binding.subtitleText)
            }
        }
    }

    private fun setTransitionNames(id: String) {
        with(binding) {
            ViewCompat.setTransitionName(imageView, TransitionNames.imageName(id))
            ViewCompat.setTransitionName(subtitleText, TransitionNames.titleName(id))
        }
    }
}
