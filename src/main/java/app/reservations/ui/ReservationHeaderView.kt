/*
 * Renders the top reservation header card and forwards its two button clicks to callbacks held in
 * fields. bind fills the texts and image, sets the check-in title and applies the plain or colored
 * style. The click lambdas read the listener fields when a click happens, so the setters work
 * whether they run before or after bind.
 */
package app.reservations.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.errors.IconRes
import app.reservation.ui2.ReservationColor as ReservationDisplayStyle
import app.resources2.Strings
import app.ui.binding.NavigationFormBinding
import app.ui.extensions.loadImage
import app.ui.reservation2.ReservationClickInfo
import app.ui.reservation2.ReservationListHeader

class ReservationHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  ConstraintLayout(context, attrs, defStyleAttr) {
  val viewBinding = NavigationFormBinding.inflate(LayoutInflater.from(context), this)
  /**
   * Called by the arrow button with the shown reservation's identifiers and color, once bind has
   * run.
   */
  private var headerClickListener: ((ReservationClickInfo) -> Unit)? = null
  /**
   * Called by the action button after bind has attached its click handler.
   */
  private var importClickListener: (() -> Unit)? = null

  private fun applyDefaultStyle() {
    viewBinding.headerLayout.setBackgroundResource(IconRes.headerBackground)
    viewBinding.titleView.setTextAppearance(Strings.stringD)
    viewBinding.subtitleView.setTextAppearance(Strings.stringF)
    viewBinding.valueView2.setTextAppearance(Strings.stringD)
  }

  private fun setColoredStyle(color: Int) {
    viewBinding.headerLayout.setBackgroundColor(ContextCompat.getColor(context, color))
    viewBinding.titleView.setTextAppearance(Strings.stringR)
    viewBinding.subtitleView.setTextAppearance(Strings.stringS)
    viewBinding.valueView2.setTextAppearance(Strings.stringR)
  }

  /**
   * A start icon appears only when checked in, and 0 in the other three slots means no drawable
   * there.
   */
  private fun setHeaderType(headerItem: ReservationListHeader.ReservationTopHeader) {
    val checkInStatus = headerItem.checkinStatusDisplay

    viewBinding.titleView.text = checkInStatus.checkinStatusText

    val startDrawable =
      if (checkInStatus.isCheckedIn) IconRes.checkedInIcon else 0
    viewBinding.titleView.setCompoundDrawablesWithIntrinsicBounds(
      startDrawable,
      0,
      0,
      0
    )
  }

  /**
   * Both branches set the background and all three text appearances, so a view reused for another
   * style never keeps old styling.
   */
  private fun setStyle(hotelReservationStyle: ReservationDisplayStyle) {
    when (hotelReservationStyle) {
      is ReservationDisplayStyle.Colored -> {
        val color = hotelReservationStyle.color
        setColoredStyle(color)
      }

      is ReservationDisplayStyle.Plain -> {
        applyDefaultStyle()
      }
    }
  }

  fun setReservationClickListener(onReservationClick: ((ReservationClickInfo) -> Unit)?) {
    headerClickListener = onReservationClick
  }

  /**
   * Each call overwrites every text, the icon and both click handlers, so the view can be rebound
   * to another header.
   */
  fun bind(header: ReservationListHeader.ReservationTopHeader) {
    viewBinding.valueView4.text = header.title

    viewBinding.subtitleView.text = header.reservation.day
    viewBinding.valueView2.text = header.reservation.monthYear
    viewBinding.valueView3.text = header.reservation.nights
    viewBinding.labelView.text = header.reservation.hotel
    viewBinding.arrowButton.setText(header.reservationButtonText)

    viewBinding.valueView1.text = header.importHeader
    viewBinding.actionButton.text = header.importButtonText

    viewBinding.iconView.loadImage(header.hotelImageUrl)

    setHeaderType(header)
    setStyle(header.style)

    // The click info is built from this bind's header, and a Plain style gives color 0.
    viewBinding.arrowButton.setOnClickListener {
      headerClickListener?.invoke(
        ReservationClickInfo(
          header.reservation.overviewId,
          header.reservation.reservationId,
          header.reservation.isMultiSegment,
          header.reservation.isReserved,
          color = (header.style as? ReservationDisplayStyle.Colored)?.color ?: 0
        )
      )
    }
    viewBinding.actionButton.setOnClickListener {
      importClickListener?.invoke()
    }
  }

  fun setImportClickListener(onImportClick: (() -> Unit)?) {
    importClickListener = onImportClick
  }
}
