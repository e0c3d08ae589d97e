/*
 * Shows one reservation row and passes taps on to a single listener set from outside. bindItem
 * fills the texts and builds a click payload from the item. It then wires both the back button and
 * the whole row to send that payload, and both taps call the same listener with the same info. The
 * listener is read when a tap happens, so it can be set before or after binding.
 */
package app.ui.reservation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.reservation.ui2.ReservationColor
import app.resources2.Dimens
import app.ui.binding.NavigationArrowBinding2
import reservation.ui.model.ReservationListItem
import reservation.ui.model.ReservationMultiSegmentClickInfo

class ReservationItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: NavigationArrowBinding2 = NavigationArrowBinding2.inflate(
        LayoutInflater.from(context), this
    )

    init {
        setPadding(
            0,
            resources.getDimensionPixelSize(Dimens.itemTopPadding),
            0,
            resources.getDimensionPixelSize(Dimens.itemBottomPadding)
        )
    }

    /**
     * This is checked on each tap. While it is null, which is the default, taps do nothing.
     */
    private var itemClickListener: ((ReservationMultiSegmentClickInfo) -> Unit)? = null
    private fun handleButtonClick(info: ReservationMultiSegmentClickInfo, view: View) {
        itemClickListener?.invoke(info)
    }

    private fun handleRootClick(info: ReservationMultiSegmentClickInfo, view: View) {
        itemClickListener?.invoke(info)
    }

    fun setItemClickListener(listener: ((ReservationMultiSegmentClickInfo) -> Unit)?) {
        itemClickListener = listener
    }

    fun bindItem(item: ReservationListItem.Reservation) {
        binding.subtitleText.text = item.title
        binding.titleText.text = item.subtitle
        binding.backButton.setText(item.button)

        // Only a Colored style carries a color. A Plain style gives 0, so the click info then has
        // color 0.
        val backgroundColor = (item.style as? ReservationColor.Colored)?.color ?: 0

        val clickInfo = ReservationMultiSegmentClickInfo(
            reservationId = item.reservationId,
            isReserved = item.isReserved,
            color = backgroundColor
        )

        // Each bind sets new listeners that replace the old ones, so a reused view reports only
        // the latest item's info.
        binding.backButton.setOnClickListener { handleButtonClick(clickInfo, it) }
        this.setOnClickListener { handleRootClick(clickInfo, it) }
    }
}
