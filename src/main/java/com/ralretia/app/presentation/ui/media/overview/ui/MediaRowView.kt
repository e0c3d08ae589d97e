/*
 * Shows one titled row of the overview: an arrow that reports the row's media type, and a
 * horizontal carousel of cover items. Tapping a cover reports the row's media type with that
 * cover's id. bind sets the carousel height, then rebuilds its Epoxy models from the row's content
 * list.
 */
package com.ralretia.app.presentation.ui.media.overview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralretia.app.domain.media.model.keep.MediaType
import app.ui.binding.MediaOverviewRowBinding
import extensions.dpToPx
import app.media.overview.model.MediaOverviewRowDisplay

public class MediaRowView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = MediaOverviewRowBinding.inflate(LayoutInflater.from(context), this)

  private var typeListener: ((MediaType) -> Unit)? = null
  private var coverListener: ((MediaType, String) -> Unit)? = null

  public fun setTypeListener(listener: ((MediaType) -> Unit)?) {
    this.typeListener = listener
  }

  public fun setCoverListener(listener: ((MediaType, String) -> Unit)?) {
    this.coverListener = listener
  }

  public fun bind(row: MediaOverviewRowDisplay) {
    binding.titleText.text = row.rowTitle

    fun onRowClicked(row: MediaOverviewRowDisplay) {
      // Listeners are read at click time, so setting them after bind still takes effect.
      typeListener?.invoke(row.mediaType)
    }
    binding.arrowButton.setOnClickListener { onRowClicked(row) }

    // row.bigItemHeight is in dp and is truncated to whole pixels, so 180.7px becomes 180.
    binding.carousel.layoutParams.height = resources.dpToPx(row.bigItemHeight).toInt()
    binding.carousel.withModels {
      row.contentList.forEach { content ->
        mediaOverviewRowContentContainer {
          // Model ids come from the content's hashCode, so Epoxy matches items across rebuilds by
          // content value rather than by position.
          id(content.hashCode())
          content(content)

          onClick { coverId ->
            coverListener?.invoke(row.mediaType, coverId)
          }
        }
      }
    }

  }
}
