/*
 * A window-inset callback that adds the system bar insets to a ConstraintLayout's top and bottom
 * padding.
 */
package com.ralretia.app.presentation.ui.media.chromecast.help

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import app.ui.extensions.IntRect

object ApplyPaddingListener : Function4<ConstraintLayout, WindowInsetsCompat, IntRect, IntRect,
    Unit> {
  override fun invoke(
    view: ConstraintLayout,
    insets: WindowInsetsCompat,
    padding: IntRect,
    margin: IntRect
  ) {
    // Uses the passed padding, not the view's current value, so padding.top 16 plus an inset of 24
    // gives 40.
    val newPaddingTop = padding.top + insets.systemWindowInsetTop
    val newPaddingBottom = padding.bottom + insets.systemWindowInsetBottom
    view.setPadding(view.paddingLeft, newPaddingTop, view.paddingRight, newPaddingBottom)
  }
}
