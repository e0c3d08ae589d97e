/*
 * Bottom order bar showing a price, an optional tax-free line and an order button, hidden entirely
 * when there is no order. setOrder drives both visibility and texts, and the button forwards
 * clicks to onOrderClicked.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.view

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.foodorder.OrderPriceDisplay
import extensions.applyInsetsListener
import app.databinding.ViewButtonBinding

class TorbeRoLegacyOrderPriceBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewButtonBinding.inflate(LayoutInflater.from(context), this)
    var onOrderClicked: (() -> Unit)? = null

    init {
        binding.button.setOnClickListener {
            onOrderClicked?.invoke()
        }
        // The bottom padding is replaced by the system window bottom inset, keeping the button
        // clear of the navigation area.
        binding.button.applyInsetsListener { view, insets, _, _ ->
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.systemWindowInsetBottom)
        }
    }

    private fun setBarVisible(visible: Boolean) {
        // The transition animates only when visibility actually changes; INVISIBLE counts as
        // hidden here.
        if ((visibility == View.VISIBLE) != visible) {
            TransitionManager.beginDelayedTransition(this)
        }
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOrder(order: OrderPriceDisplay?) {
        setBarVisible(order != null)

        // A null order hides the bar and leaves the previous texts in place.
        if (order == null) {
            return
        }

        binding.titleText.text = order.price
        binding.footerText.visibility = if (order.withoutTax == null) GONE else VISIBLE
        binding.footerText.text = order.withoutTax
        binding.button.text = order.orderButton
    }
}
