/*
 * Draws one reservation row, styled either with a supplied color or with the plain look, and
 * reports a tap on the whole row through an optional callback. bind applies the style first, then
 * the texts, then installs the row click handler, which reads clickListener only at click time.
 */
package app.reservations.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.reservation.ui2.ReservationColor as ReservationDisplayStyle
import app.resources2.Colors
import app.resources2.Drawables
import app.resources2.Strings
import app.ui.binding.GuidelineTextBinding
import app.ui.extensions.isNightMode
import app.ui.reservation2.ReservationClickInfo
import app.ui.reservation2.ReservationListHeader

class ReservationItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = GuidelineTextBinding.inflate(LayoutInflater.from(context), this)
  private var clickListener: ((ReservationClickInfo) -> Unit)? = null

  fun setClickListener(listener: ((ReservationClickInfo) -> Unit)?) {
    clickListener = listener
  }

  /**
   * Turns a color resource id into a color int for the current context.
   */
  private fun resolveColor(color: Int): Int {
    return ContextCompat.getColor(context, color)
  }

  /**
   * In night mode the border gets a solid color, otherwise a drawable background.
   */
  private fun applyDefaultStyle() {
    if (context.isNightMode) {
      binding.border.setBackgroundColor(context.getColor(Colors.colorG))
    } else {
      binding.border.setBackgroundResource(Drawables.drawableC)
    }
    binding.topText.setTextAppearance(Strings.stringG)
    binding.secondText.setTextAppearance(Strings.stringK)
  }

  private fun setColoredStyle(color: Int) {
    binding.border.setBackgroundColor(resolveColor(color))
    binding.topText.setTextAppearance(Strings.stringO)
    binding.secondText.setTextAppearance(Strings.stringP)
  }

  private fun setStyle(reservationDisplayStyle: ReservationDisplayStyle) {
    when (reservationDisplayStyle) {
      is ReservationDisplayStyle.Colored -> {
        val color = reservationDisplayStyle.color
        setColoredStyle(color)
      }

      is ReservationDisplayStyle.Plain -> {
        applyDefaultStyle()
      }
    }
  }

  /**
   * Each call replaces the row click handler, so a recycled view reports only the latest item.
   */
  fun bind(item: ReservationListHeader.ReservationHeader) {
    setStyle(item.style)

    val reservationDisplay = item.reservationDisplay
    binding.topText.text = reservationDisplay.day
    binding.topText.text = reservationDisplay.day
    binding.secondText.text = reservationDisplay.monthYear
    binding.thirdText.text = reservationDisplay.nights
    binding.firstText.text = reservationDisplay.hotel

    // The listener is set on the row itself, not on a child, and a Plain style sends color 0.
    setOnClickListener {
      clickListener?.invoke(
        ReservationClickInfo(
          overviewId = reservationDisplay.overviewId,
          reservationId = reservationDisplay.reservationId,
          isMultiSegment = reservationDisplay.isMultiSegment,
          isReserved = reservationDisplay.isReserved,
          color = (item.style as? ReservationDisplayStyle.Colored)?.color ?: 0
        )
      )
    }
  }
}
