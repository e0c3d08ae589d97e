/*
 * Fills a receipt-summary layout from an order display item. The action button reports the bound
 * order's id and outlet id to the listener set through setViewListener. That listener is read only
 * at click time, so it can be set before or after bind.
 */
package app.torbero.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ReceiptSummaryBinding
import app.fnb.orderdisplay.DisplayItem

class OrderItemView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = ReceiptSummaryBinding.inflate(LayoutInflater.from(context), this)
  private var listener: ((orderId: String, outletId: String) -> Unit)? = null

  fun setViewListener(listener: ((orderId: String, outletId: String) -> Unit)?) {
    this.listener = listener
  }

  fun bind(
    item: DisplayItem.Order
  ) {
    binding.hintText.text = item.statusTitle

    binding.titleText.text = item.orderDate
    binding.valueText.text = item.outletName

    binding.subtitleText.text = item.hotelName
    binding.amountText.text = item.serviceName
    // Visibility is set in both branches, so binding again never keeps the previous item's
    // footnote state.
    if (item.serviceNumber != null) {
      binding.footnoteText.visibility = VISIBLE
      binding.footnoteText.text = item.serviceNumber
    } else {
      binding.footnoteText.visibility = GONE
    }
    binding.labelText.text = item.paymentInfo

    binding.actionButton.text = item.viewButton
    binding.actionButton.setOnClickListener {
      listener?.invoke(item.orderId, item.outletId)
    }
  }
}
