/*
 * Fills the overview header from one display object: footer, page title and subtitle texts, plus
 * an optional cover image. Visibility follows the nullable fields, so the subtitle container is
 * hidden without a title and the image view is hidden without a cover. The image view and the
 * container share one click handler, which reports the highlighted item's type and id to the cover
 * listener.
 */
package com.ralretia.app.presentation.ui.media.overview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ralretia.app.domain.media.model.keep.MediaType
import app.ui.binding.LoadingStatusBinding
import app.media.overview.model.MediaOverviewHeaderDisplay

@Suppress("UNUSED_PARAMETER", "DANGEROUS_CHARACTERS")
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LoadingStatusBinding.inflate(LayoutInflater.from(context), this)

    private var coverListener: ((MediaType, String) -> Unit)? = null

    private fun loadCover(cover: String) {
        Glide.with(this)
            .load(cover)
            .apply(
                RequestOptions().also { it.diskCacheStrategy(DiskCacheStrategy.NONE) }
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.animationView.imageView)
    }

    private fun setItemClick(view: View, item: MediaOverviewHeaderDisplay) {
        fun onItemClicked(i: MediaOverviewHeaderDisplay, v: View) {
            // With no highlight the click is ignored, even though the view still has a click
            // listener.
            i.mediaHighlight?.let {
                coverListener?.invoke(it.type, it.id)
            }
        }
        view.setOnClickListener { v -> onItemClicked(item, v) }
    }


    fun bind(item: MediaOverviewHeaderDisplay) {

        binding.footerText.text = item.highlightTitle

        binding.titleText.text = item.pageTitle

        binding.container.visibility = if (null ==  item.title) View.GONE else VISIBLE
        binding.subtitleText.text = item.title

        // A null cover hides the image view and skips loading, so no Glide request is made.
        binding.animationView.visibility = item.cover?.let {
            VISIBLE
        } ?: View.GONE

        item.cover?.let { cover ->
            loadCover(cover)
        }

        // Both views get a handler built from this item, replacing any handler set by an earlier
        // bind.
        binding.animationView?.let {
            setItemClick(it, item)
        }

        binding.container?.let {
            setItemClick(it, item)
        }

    }

    fun setCoverListener(listener: ((MediaType, String) -> Unit)?) {
        coverListener = listener
    }
}
