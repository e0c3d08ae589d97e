/*
 * A frame layout that inflates a labelled back-arrow layout into itself and lets callers set the
 * label text. All of its touch events go to a PressFeedbackListener built for this view.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.viewbinding.BackNavigationArrowBinding

class BackNavigationArrowButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
  
  private val touchHandler = PressFeedbackListener(this)
  
  private val binding = BackNavigationArrowBinding.inflate(LayoutInflater.from(context), this)
  
  init {
    setOnTouchListener(touchHandler)
  }
  
  fun setText(text: CharSequence) {
    binding.label.text = text
  }
}
