/*
 * Displays one message text. setMessage replaces whatever text the inflated text view showed
 * before.
 */
package com.ralretia.app.presentation.ui.media.overview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SingleTextBinding2 as SingleTextBinding

public class MessageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = SingleTextBinding.inflate(LayoutInflater.from(context), this)

  public fun setMessage(message: String) {
    binding.text.text = message
  }
}
