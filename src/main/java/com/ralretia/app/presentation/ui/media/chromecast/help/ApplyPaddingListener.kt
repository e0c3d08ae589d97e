package com.ralretia.app.presentation.ui.media.chromecast.help

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.u1_2
import app.ui.extensions.IntRect

object ApplyPaddingListener : Function4<ConstraintLayout, u1_2, IntRect, IntRect,
    Unit> {
  override fun invoke(
    view: ConstraintLayout,
    insets: u1_2,
    padding: IntRect,
    margin: IntRect
  ) {
    val newPaddingTop = padding.top + insets.l()
    val newPaddingBottom = padding.bottom + insets.i()
    // Left and right keep the view's current padding; only top and bottom add the inset values to
    // the padding passed in.
    view.setPadding(view.paddingLeft, newPaddingTop, view.paddingRight, newPaddingBottom)
  }
}
