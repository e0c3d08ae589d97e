/*
 * Outlet header that fills in the name, highlight, open status, opening times, table and pickup
 * service, and an optional notice, all from one display. Opening times go through a lazily created
 * controller. Its adapter is reattached on each bind before its data is set. The notice button's
 * click is wired by a separate setter.
 */
package app.torbero.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding.RecyclerScreenBinding
import bu.TorbeRoOrderMenuPageHeaderDisplay
import app.resources2.Dimens
import app.resources2.Drawables
import app.ui.extensions.loadImageResized
import com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton
import com.ralretia.app.torbero.presentation.ui.torbero.outlettime.TorbeRoOutletTimeController

class TorbeRoOrderOutletHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  val viewBinding = RecyclerScreenBinding.inflate(LayoutInflater.from(context), this)
  private val outletTimeController: TorbeRoOutletTimeController by lazy { TorbeRoOutletTimeController() }

  fun bind(display: TorbeRoOrderMenuPageHeaderDisplay) {
    with(viewBinding) {
      // With no image URL, the previously loaded image is left as it is.
      display.outletImageUrl?.let {
        animationImage.imageView.loadImageResized(
          it,
          Dimens.outletImageSize
        )
      }
      subtitleText.text = display.outletName
      titleText.text = display.highlight
      // A blank highlight, including one that is only whitespace, hides the title.
      titleText.isVisible = display.highlight.isNotBlank()
      firstValue.text = display.openStatusText
      firstValue.backgroundTintList = ContextCompat.getColorStateList(context, display.openStatusColor)
      recyclerView.adapter = outletTimeController.adapter
      outletTimeController.setData(display.openingTimes)
      thirdValue.text = display.tableService
      // Resource id 0 means no drawable, so only the start-side icon is set and the other three
      // are cleared.
      thirdValue.setCompoundDrawablesWithIntrinsicBounds(
        if (display.tableServiceAvailable) Drawables.iconAvailable else Drawables.iconUnavailable,
        0,
        0,
        0
      )
      // The pickup row's icon follows the outlet's open state.
      secondValue.setCompoundDrawablesWithIntrinsicBounds(
        if (display.isOpen) Drawables.iconAvailable else Drawables.iconUnavailable,
        0,
        0,
        0
      )
      secondValue.text = display.pickupService
      // With no title, the whole notice container is hidden. With a title but no button, only the
      // button is hidden. Otherwise each is shown again.
      display.noticeTitle?.let {
        footerLayout.isGone = false
        thirdLabel.text = it
        secondLabel.text = display.noticeDescription
        firstLabel.text = display.noticeEmoji
        display.noticeButton?.let {
          backButton.isGone = false
          backButton.setText(it)
          backButton.setStyle(NavigationArrowButton.ArrowStyle.Black)
        }
          ?: run { backButton.isGone = true }
      }
        ?: run { footerLayout.isGone = true }
    }
  }

  fun setNoticeClickListener(listener: (() -> Unit)?) {
    // A null listener leaves any earlier click handler in place instead of clearing it.
    if (listener != null) {
      viewBinding.backButton.setOnClickListener {
        listener()
      }
    }
  }
}
