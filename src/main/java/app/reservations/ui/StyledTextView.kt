/*
 * Text view for category headers that styles itself once, while being built, through a
 * TextViewStyler. bind only changes the text and leaves the styling alone.
 */
package app.reservations.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.Dimens
import app.resources2.Strings
import app.ui.binding.BindableProperty
import model.BindingModel
import app.ui.reservation2.ReservationListHeader
import app.ui.style.TextViewStyler
import app.view.extensions.setBottomMargin as setMarginBottom
import app.view.extensions.setEndMargin as setMarginEnd
import app.view.extensions.setStartMargin as setMarginStart
import app.view.extensions.setTopMargin as setMarginTop

class StyledTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  AppCompatTextView(context, attrs, defStyleAttr) {

  /**
   * Collects a text appearance and start, top, end and bottom margins, each in whole pixels from
   * dimension resources, then applies them all in one bind call.
   */
  init {
    val styler = TextViewStyler(this)
    val bindableProperty = BindableProperty<BindingModel>()
    bindableProperty.add(Strings.stringI)
    bindableProperty.setMarginStart(resources.getDimensionPixelOffset(Dimens.dimenP))
    bindableProperty.setMarginTop(resources.getDimensionPixelOffset(Dimens.dimenM))
    bindableProperty.setMarginEnd(resources.getDimensionPixelOffset(Dimens.dimenL))
    // Bottom uses the same dimension as end.
    bindableProperty.setMarginBottom(resources.getDimensionPixelOffset(Dimens.dimenL))
    styler.bind(bindableProperty.build())
  }

  fun bind(header: ReservationListHeader.CategoryHeader) {
    text = header.title
  }
}
