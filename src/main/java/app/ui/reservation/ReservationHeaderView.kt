/*
 * Shows one reservation header row. bindHeader copies the header title and reservation fields into
 * the row, then setStyle picks a colored or default look from the header's style. The binding
 * field inflates the layout before init sets the bottom padding, so the views exist for every
 * later call. Styling is applied again on every bind, so a reused view can switch between the two
 * looks.
 */
package app.ui.reservation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.reservation.ui2.ReservationColor
import app.resources2.Colors
import app.resources2.Dimens
import app.resources2.Strings
import app.ui.binding.ItemRowBinding
import app.ui.extensions2.setPaddingBottom
import app.view.extensions.setTextStyleRes
import reservation.ui.model.ReservationListItem

class ReservationHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemRowBinding = ItemRowBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        this.setPaddingBottom(
            resources.getDimensionPixelSize(Dimens.headerBottomPadding)
        )
    }

    private fun applyDefaultStyle() {
        binding.container.setBackgroundResource(
            Colors.headerBackground
        )
        binding.titleText.setTextStyleRes(
            Strings.headerDateDay
        )
        binding.priceText.setTextStyleRes(
            Strings.headerMonthYear
        )
    }

    private fun setColoredStyle(color: Int) {
        // The color argument is a color resource id, and ContextCompat resolves it against this
        // view's context before it is applied.
        binding.container.setBackgroundColor(
            ContextCompat.getColor(context, color)
        )
        binding.titleText.setTextStyleRes(Strings.headerDateDayColored)
        binding.priceText.setTextStyleRes(Strings.headerMonthYearColored)
    }

    /**
     * The when handles both Colored and Plain. Each bind therefore sets the background and both
     * text styles, and nothing from the previous style is left behind.
     */
    private fun setStyle(reservationDisplayStyle: ReservationColor) {
        when (reservationDisplayStyle) {
            is ReservationColor.Colored -> setColoredStyle(reservationDisplayStyle.color)
            is ReservationColor.Plain -> applyDefaultStyle()
        }
    }

    fun bindHeader(header: ReservationListItem.Header) {
        binding.actionText.text = header.title
        binding.titleText.text = header.reservation.day
        binding.priceText.text = header.reservation.monthYear
        binding.detailText.text = header.reservation.hotel
        binding.subtitleText.text = header.reservation.nights

        setStyle(header.style)
    }
}
