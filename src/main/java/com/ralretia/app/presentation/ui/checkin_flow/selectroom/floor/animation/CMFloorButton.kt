/*
 * A FrameLayout button that holds two stacked text views, which slide and fade against each other
 * as a percentage changes. On creation it sets a minimum height, attaches press feedback, and
 * reads optional background and text-color attributes from XML. Callers set the two texts, then
 * call setPercentage once layout has given the view and its text views real heights.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom.floor.animation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ralretia.app.common_presentation.ui.components.button.PressFeedbackListener
import app.ui.binding.TextPairBinding
import app.resources2.Dimens
import app.resources2.Styleables
import extensions.lerpInRange

class CMFloorButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding =
    TextPairBinding.inflate(
      LayoutInflater.from(context),
      this
    )

  private val touchListener = PressFeedbackListener(this)

  /**
   * The binding property is declared above this block, so it is already inflated when
   * applyAttributes reaches binding.textOne and binding.textTwo.
   */
  init {
    minimumHeight = resources.getDimensionPixelOffset(Dimens.floorButtonMinHeight)
    setOnTouchListener(touchListener)
    applyAttributes(attrs = attrs)
  }

  /**
   * -1 is the fallback for an absent attribute; the helpers skip it, so the default background and
   * text colors remain. recycle must come after every read from the TypedArray.
   */
  private fun applyAttributes(attrs: AttributeSet?) {
    val typedArray =
      context.theme.obtainStyledAttributes(attrs, Styleables.floorButton, 0, 0)

    typedArray.apply {
      setBackground(resourceId = getResourceId(Styleables.floorButtonBackground, -1))
      val textColor = getResourceId(Styleables.floorButtonTextColor, -1)
      binding.textOne.applyTextColor(resourceId = textColor)
      binding.textTwo.applyTextColor(resourceId = textColor)
      recycle()
    }
  }

  private fun TextView.applyTextColor(@ColorRes resourceId: Int) {
    if (resourceId == -1) return
    this.setTextColor(ContextCompat.getColor(context, resourceId))
  }

  private fun setBackground(@DrawableRes resourceId: Int) {
    if (resourceId == -1) return
    background = ContextCompat.getDrawable(context, resourceId)
  }

  /**
   * Positions depend on measured heights and are all zero before layout. Example: a height of 100
   * and a textOne height of 20 give centerHeight 40, topHeight -20 and bottomHeight 100. textOne's
   * range therefore starts above the view's top, and textTwo's range ends at its bottom edge.
   */
  fun setPercentage(percentage: Float) {
    val centerHeight = (height.toFloat() / 2) - (binding.textOne.height.toFloat() / 2)
    val bottomHeight = height.toFloat()
    val topHeight = -binding.textOne.height.toFloat()
    binding.textOne.y = (topHeight..centerHeight).lerpInRange(percentage)
    binding.textTwo.y = (centerHeight..bottomHeight).lerpInRange(percentage)

    // Each alpha is zero when percentage sits 0.2 from its own end and 1 at the far end. For
    // example, percentage 1 gives textOne 1.0 and textTwo -0.25, while 0.5 gives both 0.375.
    binding.textOne.alpha = (percentage - 0.2f) * 1.25f
    binding.textTwo.alpha = (1 - percentage - 0.2f) * 1.25f
  }

  /**
   * aboveText fills textOne, whose range starts above the view. belowText fills textTwo, whose
   * range ends at the bottom edge.
   */
  fun setText(aboveText: String, belowText: String) {
    binding.textOne.text = aboveText
    binding.textTwo.text = belowText
  }
}
