/*
 * Shows one casting option as a label and a tinted button, with an animation that is visible only
 * while casting is active. Tapping the button reports the option's cast device to whatever
 * listener is set at tap time.
 */
package com.ralretia.app.presentation.ui.media.overview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.hotel4.CastDevice
import app.ui.binding.GuidelineButtonBinding2 as GuidelineButtonBinding
import app.media.overview.model.MediaOverviewCastingOptionsDisplay

public class CastingOptionsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = GuidelineButtonBinding.inflate(LayoutInflater.from(context), this)

  private var selectionListener: ((CastDevice) -> Unit)? = null

  public fun setSelectionListener(listener: ((CastDevice) -> Unit)?) {
    this.selectionListener = listener
  }

  public fun bind(display: MediaOverviewCastingOptionsDisplay) {
    binding.label.text = display.title
    binding.textButton.text = display.button.text
    // The color field is a color resource id, resolved against this view's context before it is
    // used as the tint.
    binding.textButton.setTint(ContextCompat.getColor(context, display.button.color))

    fun onOptionClicked() {
      // The listener is read when the click happens, so one set after bind still receives the
      // device. With no listener set, the tap does nothing.
      selectionListener?.invoke(display.button.castDevice)
    }
    binding.textButton.setOnClickListener { onOptionClicked() }

    binding.animation.visibility = if (display.button.castingIsActive) VISIBLE else View.GONE
  }
}
