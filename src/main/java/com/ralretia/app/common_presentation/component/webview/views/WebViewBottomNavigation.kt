/*
 * Bottom bar for a web view with back, forward and reload controls. Clicks on the bound views go
 * through private handlers to three optional callbacks that the owner assigns. The owner pushes
 * arrow state back through the two enable setters. Both setters share one routine that toggles
 * enabled state and a grey tint.
 */
package com.ralretia.app.common_presentation.component.webview.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources2.Colors
import app.viewbinding.WebViewBottomNavBinding

class WebViewBottomNavigation @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Resolved once at construction and used as the tint for any disabled arrow.
   */
  private val disabledColor = ContextCompat.getColor(context, Colors.disabled)

  private val binding: WebViewBottomNavBinding =
    WebViewBottomNavBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Each callback may stay null, in which case a click on its button does nothing.
   */
  var forwardButtonClicked: (() -> Unit)? = null
  var backButtonClicked: (() -> Unit)? = null
  var reloadButtonClicked: (() -> Unit)? = null

  init {
    binding.webViewBottomNavRightArrow.setOnClickListener(::onForwardClicked)
    binding.webViewBottomNavLeftArrow.setOnClickListener(::onBackClicked)
    binding.reloadButton.setOnClickListener(::onReloadClicked)
  }

  private fun onForwardClicked(view: View) {
    forwardButtonClicked?.invoke()
  }

  private fun onBackClicked(view: View) {
    backButtonClicked?.invoke()
  }

  private fun onReloadClicked(view: View) {
    reloadButtonClicked?.invoke()
  }

  fun setBackArrowEnabled(backArrowEnabled: Boolean) {
    applyArrowState(binding.webViewBottomNavLeftArrow, backArrowEnabled)
  }

  fun setForwardArrowEnabled(forwardArrowEnabled: Boolean) {
    applyArrowState(binding.webViewBottomNavRightArrow, forwardArrowEnabled)
  }

  /**
   * Enabled clears the filter so the arrow keeps its drawn colors. Disabled applies SRC_IN, which
   * paints every non-transparent pixel in disabledColor while keeping its alpha.
   */
  private fun applyArrowState(arrow: ImageView, backArrowEnabled: Boolean) {
    arrow.apply {
      isEnabled = backArrowEnabled
      colorFilter =
        if (backArrowEnabled) null else
          PorterDuffColorFilter(disabledColor, PorterDuff.Mode.SRC_IN)
    }
  }
}
