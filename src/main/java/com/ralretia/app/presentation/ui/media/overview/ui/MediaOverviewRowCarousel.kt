/*
 * Configures an Epoxy carousel as a free-scrolling horizontal row with side padding.
 */
package com.ralretia.app.presentation.ui.media.overview.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

public class MediaOverviewRowCarousel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : Carousel(context, attrs, defStyle) {

  init {
    clipToPadding = false
    clipChildren = false
    // Sets 24dp left and right, no vertical padding, and 10dp between items. With clipping off,
    // items stay drawn while they scroll through the padding.
    setPadding(Carousel.Padding.dp(24, 0, 24, 0, 10))
  }

  override fun createLayoutManager(): RecyclerView.LayoutManager {
    return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
  }

  override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? {
    return null
  }
}
